package unnamed;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopAroundView;

/**
 * Worker-thread fetch of one page of 10 shops; the result task appends them on the UI thread.
 */
public final class AroundLoadTask implements Runnable
{
    private WeShopAroundView aroundView;

    public AroundLoadTask(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void run()
    {
        // Set before fetching so the scroll listener will not start a second load.
        WeShopAroundView.setLoading(aroundView, true);
        // What this load asks for. A search, a place or a page asked while it fetches starts a load
        // of its own, and this answer is then dropped, so the answers of two loads never mix.
        final String keyword = WeShopAroundView.getKeyword(aroundView);
        final int page = WeShopAroundView.getPage(aroundView);
        final CityItem city = WeShopAroundView.getSelectedCity(aroundView);
        final int shown = WeShopAroundView.getShops(aroundView).size();
        ShopList result = null;
        Exception error = null;
        try
        {
            // With no selected city the request uses id 0.
            if(city != null)
            {
                BaseActivity activity = WeShopAroundView.getHostActivity(aroundView);
                String params = WeShopAroundView.getActionInfo(aroundView).actionParam;
                result = ApiClient.fetchAroundShops(activity, city.id, keyword, page, 10);
            }
            else
            {
                BaseActivity activity = WeShopAroundView.getHostActivity(aroundView);
                String params = WeShopAroundView.getActionInfo(aroundView).actionParam;
                result = ApiClient.fetchAroundShops(activity, 0, keyword, page, 10);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            error = e;
        }
        final ShopList answer = result;
        final Exception failure = error;
        // The answer or the error is shown on the UI thread, where the list is.
        WeShopAroundView.getHostActivity(aroundView).runOnUiThread(new Runnable()
        {
            public void run()
            {
                if(!keyword.equals(WeShopAroundView.getKeyword(aroundView)) || page != WeShopAroundView.getPage(aroundView)
                        || city != WeShopAroundView.getSelectedCity(aroundView) || shown != WeShopAroundView.getShops(aroundView).size())
                {
                    return;
                }
                if(failure != null)
                {
                    // As for a failed answer: the loading ends, the page is asked again on the next
                    // scroll to the end, and the error is shown.
                    WeShopAroundView.setLoading(aroundView, false);
                    if(page > 1)
                        WeShopAroundView.setPage(aroundView, page - 1);
                    WeShopAroundView.setLastFirstItem(aroundView, -1);
                    WeShopAroundView.showError(aroundView, WeShopAroundView.getHostActivity(aroundView), failure.getMessage());
                    return;
                }
                WeShopAroundView.setAroundResult(aroundView, answer);
                if(answer.status.success)
                {
                    WeShopAroundView.setPage(aroundView, answer.paging.page);
                    WeShopAroundView.setPageCount(aroundView, answer.paging.pageCount);
                }
                new AroundLoadResultTask(aroundView).run();
            }
        });
    }
}
