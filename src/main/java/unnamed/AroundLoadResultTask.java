/*
 * Applies the last fetched page of nearby shops to the list on the UI thread, reading the result
 * that the load task stored in the view before calling run. On success it updates paging, appends
 * the shops, and either builds and attaches the adapter on the first page or refreshes it
 * afterwards. It then passes the result's extra to the host activity and ends the loading state.
 * On failure it steps the page back and shows the message.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class AroundLoadResultTask implements Runnable
{
    private WeShopAroundView aroundView;

    public AroundLoadResultTask(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void run()
    {
        ApiClient.log("AppDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());
        if(WeShopAroundView.getAroundResult(aroundView).status.success)
        {
            // Paging can be absent; then page and page count keep their previous values.
            if(WeShopAroundView.getAroundResult(aroundView).paging != null)
            {
                WeShopAroundView.setPage(aroundView, WeShopAroundView.getAroundResult(aroundView).paging.page);
                WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getAroundResult(aroundView).paging.pageCount);
            }
            // Shops are appended, not replaced: a new search, a new city or emptied search text
            // clears the list before loading, so appending builds up the pages in order.
            WeShopAroundView.getShops(aroundView).addAll(WeShopAroundView.getAroundResult(aroundView).shops);
            if(WeShopAroundView.getShopAdapter(aroundView) == null)
            {
                // The adapter receives the same shops list object, so later appends show after
                // notifyDataSetChanged without a new adapter; the view's scroll listener serves as
                // its config.
                WeShopAroundView.setShopAdapter(aroundView, new AroundShopAdapter(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getScrollListener(aroundView), WeShopAroundView.getShops(aroundView), WeShopAroundView.getShopList(aroundView)));
                WeShopAroundView.getShopList(aroundView).setAdapter(WeShopAroundView.getShopAdapter(aroundView));
            } else
            {
                WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
            }
            WeShopAroundView.getHostActivity(aroundView).applyExtra(WeShopAroundView.getAroundResult(aroundView).extra);
            WeShopAroundView.setLoading(aroundView, false);
        } else
        {
            // On failure the loading ends, the failed page is asked again on the next scroll to the
            // end, and the server message is shown.
            WeShopAroundView.setLoading(aroundView, false);
            // Example: a failed page 3 sets page back to 2, while a failed page 1 stays at 1.
            if(WeShopAroundView.getPage(aroundView) > 1)
                WeShopAroundView.setPage(aroundView, WeShopAroundView.getPage(aroundView) - 1);
            // The scroll listener loads only when the first visible row differs from this stored
            // value, and -1 matches no row.
            WeShopAroundView.setLastFirstItem(aroundView, -1);
            WeShopAroundView.showError(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getAroundResult(aroundView).status.message);
        }
    }
}
