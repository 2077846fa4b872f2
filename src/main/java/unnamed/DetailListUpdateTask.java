/*
 * Runs on the view's handler after DetailLoadTask2 has stored a successful page of detail data. It
 * appends that page's items to the adapter of the current tab. The two tab branches do the same
 * steps, each against its own adapter and page counter. The loading dialog is dismissed at the end
 * on every path.
 */
package unnamed;

import cn.zhui.client3715326.view.WeiboDetailPageView;

final class DetailListUpdateTask implements Runnable {
   private DetailLoadTask2 task;

   DetailListUpdateTask(DetailLoadTask2 task) {
      this.task = task;
   }

   @Override
   public final void run() {
      // Tab 1 and tab 2 each own an adapter and a page number; any other tab value only dismisses
      // the dialog below.
      switch(WeiboDetailPageView.getCurrentTab(this.task.view)) {
      case 1:
         // An empty page leaves the list untouched, including its trailing row.
         if (WeiboDetailPageView.getDetail(this.task.view).data.itemList.items.size() > 0) {
            try {
               // drop the trailing "load more" row before appending the new page
               WeiboDetailPageView.getFirstTabAdapter(this.task.view).items.remove(WeiboDetailPageView.getFirstTabAdapter(this.task.view).getCount() - 1);
               for (DetailItem item : WeiboDetailPageView.getDetail(this.task.view).data.itemList.items) {
                  WeiboDetailPageView.getFirstTabAdapter(this.task.view).items.add(item);
               }

               // A non-null more marker means another page exists, so a fresh load-more row is
               // re-added at the end. The tab's page number becomes the server's current page plus
               // one; for example, page 3 makes the next request ask for page 4.
               if (WeiboDetailPageView.getDetail(this.task.view).data.itemList.more != null) {
                  WeiboDetailPageView.getFirstTabAdapter(this.task.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.task.view).getString(2131165326)));
                  WeiboDetailPageView.setFirstTabPage(this.task.view, WeiboDetailPageView.getDetail(this.task.view).paging.currentPage + 1);
               }

               WeiboDetailPageView.getFirstTabAdapter(this.task.view).notifyDataSetChanged();
               // The list view's height is recomputed from its children because the number of rows
               // has just changed.
               this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.view));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      case 2:
         if (WeiboDetailPageView.getDetail(this.task.view).data.itemList.items.size() > 0) {
            try {
               // Same removal of the trailing row as for tab 1, this time against the second tab's
               // adapter.
               WeiboDetailPageView.getSecondTabAdapter(this.task.view).items.remove(WeiboDetailPageView.getSecondTabAdapter(this.task.view).getCount() - 1);
               for (DetailItem item : WeiboDetailPageView.getDetail(this.task.view).data.itemList.items) {
                  WeiboDetailPageView.getSecondTabAdapter(this.task.view).items.add(item);
               }

               if (WeiboDetailPageView.getDetail(this.task.view).data.itemList.more != null) {
                  WeiboDetailPageView.getSecondTabAdapter(this.task.view).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.task.view).getString(2131165326)));
                  WeiboDetailPageView.setSecondTabPage(this.task.view, WeiboDetailPageView.getDetail(this.task.view).paging.currentPage + 1);
               }

               WeiboDetailPageView.getSecondTabAdapter(this.task.view).notifyDataSetChanged();
               this.task.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.task.view));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      default:
         break;
      }

      // Reached after the switch on every path, including empty pages and caught exceptions.
      WeiboDetailPageView.getLoadingDialog(this.task.view).dismiss();
   }
}
