/*
 * Posted by SearchItemsTask after a successful search; on the handler it dismisses the loading
 * dialog and shows the view's display items. The first result creates a ShopHomeAdapter and
 * attaches it to the list. Later results swap the adapter's items, notify it, and clear the
 * new-search flag.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopShopHomeView;

final class SearchSuccessTask implements Runnable {
   private SearchItemsTask task;

   SearchSuccessTask(SearchItemsTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
      if (WeShopShopHomeView.getItemAdapter(this.task.view) == null) {
         WeShopShopHomeView.setItemAdapter(this.task.view, new ShopHomeAdapter(this.task.view, WeShopShopHomeView.getActivity(this.task.view), WeShopShopHomeView.getDisplayItems(this.task.view)));
         WeShopShopHomeView.getListView(this.task.view).setAdapter(WeShopShopHomeView.getItemAdapter(this.task.view));
      } else {
         WeShopShopHomeView.getItemAdapter(this.task.view).setItems(WeShopShopHomeView.getDisplayItems(this.task.view));
         WeShopShopHomeView.getItemAdapter(this.task.view).notifyDataSetChanged();
         if (WeShopShopHomeView.isNewSearch(this.task.view)) {
            WeShopShopHomeView.setNewSearch(this.task.view, false);
         }
      }

   }
}
