/*
 * Posted by SearchItemsTask when the server answers with a failed status: it dismisses the loading
 * dialog and shows that status's message.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopShopHomeView;

final class SearchFailureTask implements Runnable {
   private SearchItemsTask task;
   private ApiResponse result;

   SearchFailureTask(SearchItemsTask task, ApiResponse result) {
      this.task = task;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
      WeShopShopHomeView.showMessage(this.task.view, WeShopShopHomeView.getActivity(this.task.view), this.result.status.message);
      // With no adapter yet, the list is given a null adapter so that it stays empty.
      if (WeShopShopHomeView.getItemAdapter(this.task.view) == null) {
         WeShopShopHomeView.getListView(this.task.view).setAdapter(null);
      }

   }
}
