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
        try
        {
            // With no selected city the request uses id 0.
            if(WeShopAroundView.getSelectedCity(aroundView) != null)
            {
                BaseActivity activity = WeShopAroundView.getHostActivity(aroundView);
                String params = WeShopAroundView.getActionInfo(aroundView).actionParam;
                WeShopAroundView.setAroundResult(aroundView, ApiClient.fetchAroundShops(activity, WeShopAroundView.getSelectedCity(aroundView).id, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPage(aroundView), 10));
            }
            else
            {
                BaseActivity activity = WeShopAroundView.getHostActivity(aroundView);
                String params = WeShopAroundView.getActionInfo(aroundView).actionParam;
                WeShopAroundView.setAroundResult(aroundView, ApiClient.fetchAroundShops(activity, 0, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPage(aroundView), 10));
            }
            if(WeShopAroundView.getAroundResult(aroundView).status.success)
            {
                // Success requires paging; a missing block throws and no result is posted.
                WeShopAroundView.setPage(aroundView, WeShopAroundView.getAroundResult(aroundView).paging.page);
                WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getAroundResult(aroundView).paging.pageCount);
            }
            // Reached only when nothing threw; an exception posts no result.
            WeShopAroundView.postLoadResult(aroundView);
        }
        catch(Exception errorMsg)
        {
            errorMsg.printStackTrace();
        }
    }
}
