/*
 * Runs the shop's unfavorite action request on a worker thread. Only when its status succeeds does
 * it post a DetailToastRunnable carrying the response to the view's handler. Exceptions are only
 * printed.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopBannerLoadRunnable
		implements Runnable
{
	final WeShopDetailPageView view;
	
	public ShopBannerLoadRunnable(WeShopDetailPageView view)
	{
		this.view = view;
	}	
	
	@Override
	public final void run()
	{
		try {
			ResponseResult response = ApiClient.requestAction(view.getContext(), WeShopDetailPageView.getShopDetail(view).favoriteState.unfavoriteAction.actionParam);
			if (response.status.success)
			{
				WeShopDetailPageView.getHandler(view).post(new DetailToastRunnable(this, response));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
