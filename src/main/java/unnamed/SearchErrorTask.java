/*
 * Posted by SearchItemsTask when the request throws; it only dismisses the shop home loading
 * dialog and shows no message.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopShopHomeView;

final class SearchErrorTask implements Runnable {
   private SearchItemsTask task;

   SearchErrorTask(SearchItemsTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
   }
}
