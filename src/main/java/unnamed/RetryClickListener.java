/*
 * Positive-button handler for the error alert: it starts the view's load task on a new thread and
 * then shows the loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeiboDetailPageView;

final class RetryClickListener implements DialogInterface.OnClickListener {
   private ErrorDialogTask2 task;

   RetryClickListener(ErrorDialogTask2 task) {
      this.task = task;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      (new Thread(WeiboDetailPageView.getLoadTask(this.task.owner.pageView))).start();
      WeiboDetailPageView.getLoadingDialog(this.task.owner.pageView).show();
   }
}
