/*
 * Negative-button handler for the alert built by ErrorDialogTask2: pressing it finishes the
 * activity that hosts the detail page view, which closes the screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeiboDetailPageView;

final class CancelClickListener implements DialogInterface.OnClickListener {
   private ErrorDialogTask2 task;

   CancelClickListener(ErrorDialogTask2 task) {
      this.task = task;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      WeiboDetailPageView.getActivity(this.task.owner.pageView).finish();
   }
}
