/*
 * Runs a search for the shop home view in the background. It builds a URL from the view's action
 * parameter, category, tag, keywords and current page, requests it, and parses the reply into an
 * ApiResponse. Success updates the view's item lists and paging and posts SearchSuccessTask. A
 * failed status posts SearchFailureTask and an exception posts SearchErrorTask, so each outcome
 * dismisses the loading dialog on the handler.
 */
package unnamed;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsTask implements Runnable {
   final WeShopShopHomeView view;
   private long categoryId;
   private String tag;
   private String keywords;

   public SearchItemsTask(WeShopShopHomeView view, long categoryId, String tag, String keywords) {
      this.view = view;
      this.categoryId = categoryId;
      this.tag = tag;
      this.keywords = keywords;
   }

   @Override
   public final void run() {
      try {
         BaseActivity activity = WeShopShopHomeView.getActivity(this.view);
         String actionParam = WeShopShopHomeView.getActionItem(this.view).actionParam;
         int currentPage = WeShopShopHomeView.getCurrentPage(this.view);
         // Only the keywords are URL-encoded, and the page size is fixed at 20. For example,
         // category 0 on page 1 adds ...&cid=0&tag=&keywords=...&CurrentPage=1&PageSize=20 before
         // the common parameters.
         String url = AppConfig.getBaseUrl(activity, "") + "/weshop/shop/WsSearchItems." + AppConfig.extension + "?" + actionParam + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + currentPage + "&PageSize=20" + AppConfig.getCommonParams(activity);
         ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, true, false));
         if (response.status.success) {
            // New items are always appended to the full list. The display items are rebuilt from
            // that whole list only when showAll is set; otherwise they come from this page alone.
            WeShopShopHomeView.getAllItems(this.view).addAll(response.items);
            if (WeShopShopHomeView.isShowAll(this.view)) {
               WeShopShopHomeView.setDisplayItems(this.view, WeShopShopHomeView.buildDisplayItems(this.view, WeShopShopHomeView.getAllItems(this.view)));
               WeShopShopHomeView.setShowAll(this.view, false);
            } else {
               WeShopShopHomeView.setDisplayItems(this.view, WeShopShopHomeView.buildDisplayItems(this.view, response.items));
            }

            WeShopShopHomeView.setCurrentPage(this.view, response.paging.currentPage);
            WeShopShopHomeView.setPageCount(this.view, response.paging.pageCount);
            // The list is marked as fully loaded when the server's current page equals its page
            // count, for example page 3 of 3.
            if (WeShopShopHomeView.getCurrentPage(this.view) == WeShopShopHomeView.getPageCount(this.view)) {
               WeShopShopHomeView.getListView(this.view).loadedAll = true;
            } else {
               WeShopShopHomeView.getListView(this.view).loadedAll = false;
            }

            WeShopShopHomeView.setShowAll(this.view, false);
            WeShopShopHomeView.getHandler(this.view).post(new SearchSuccessTask(this));
         } else {
            WeShopShopHomeView.getHandler(this.view).post(new SearchFailureTask(this, response));
         }
      } catch (Exception e) {
         WeShopShopHomeView.getHandler(this.view).post(new SearchErrorTask(this));
         e.printStackTrace();
      }

   }
}
