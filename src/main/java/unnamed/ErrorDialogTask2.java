/*
 * Shows an alert for a caught exception, using the exception's message as the body. Its positive
 * button restarts the load through RetryClickListener, and its negative button finishes the
 * activity through CancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.view.WeiboDetailPageView;

final class ErrorDialogTask2 implements Runnable {
   final DetailOwner owner;
   private Exception error;

   ErrorDialogTask2(DetailOwner owner, Exception error) {
      this.owner = owner;
      this.error = error;
   }

   @Override
   public final void run() {
      try {
         (new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.pageView))).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new RetryClickListener(this)).setNegativeButton(2131165225, new CancelClickListener(this)).show();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
