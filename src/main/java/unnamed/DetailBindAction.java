/*
 * Callback that sets up the detail view's content, using the view's own base activity.
 */
package unnamed;

import cn.zhui.client3715326.view.CommodityDetailPageView;

public final class DetailBindAction implements ItemCallback {
	private CommodityDetailPageView view;

	public DetailBindAction(CommodityDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void dispatch()
	{
		CommodityDetailPageView.setupContent(this.view, this.view.getBaseActivity(this.view));
	}
}
