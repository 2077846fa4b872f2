package unnamed;

import cn.zhui.client3715326.view.CommodityDetailPageView;

/**
 * Redraws the page from the view's stored page data by passing it to the activity's updateContentInfo.
 */
public final class DetailRefreshAction implements ActionCallback {
	private CommodityDetailPageView view;

	public DetailRefreshAction(CommodityDetailPageView view)
	{
		this.view = view;
	}
	
	@Override
	public final void refresh()
	{
		this.view.getBaseActivity(this.view).updateContentInfo(this.view.getPageData(this.view));
	}
}
