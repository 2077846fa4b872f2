/*
 * Posted by DetailLoadTask2 when a fetched detail page reports failure; on the handler's thread it
 * shows the result dialog for that failed status.
 */
package unnamed;

import cn.zhui.client3715326.view.WeiboDetailPageView;

final class DetailPostTask implements Runnable {
   private DetailLoadTask2 task;
   private ApiResult2 result;

   DetailPostTask(DetailLoadTask2 task, ApiResult2 result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final void run() {
      this.task.view.showResultDialog(WeiboDetailPageView.getActivity(this.task.view), this.result);
   }
}
