/*
 * Loads the commodity detail page data and stores it on the view, guarded by the view's loading
 * flag. A failed status is posted to the UI handler as DetailPostResult. An exception clears the
 * flag, dismisses the progress dialog and posts DetailErrorDialog, whose retry runs this task
 * again.
 */
package unnamed;

import cn.zhui.client3715326.view.CommodityDetailPageView;

public final class DetailLoadTask implements Runnable {
	final CommodityDetailPageView view;

	public DetailLoadTask(CommodityDetailPageView view)
	{
		this.view = view;
	}

	public final void run()
	{
		// A run that starts while the flag is set returns at once, so overlapping starts do
		// nothing.
		if (!this.view.isLoading(this.view))
		{
			this.view.setLoading(this.view, true);
			ApiClient.log("AppDebug", "StartLoadingHtml");
			try
			{
				CommodityDetailPageView.setPageData(this.view, ApiClient.loadContentInfo(this.view.getBaseActivity(this.view),
						this.view.getActionItem(this.view).zid, this.view.getActionItem(this.view).actionId, "",
						this.view.getActionItem(this.view).actionParam, 1, 0, "", "", 200, this.view.getActionItem(this.view), true));

				ApiClient.log("AppDebug", "EndLoadingHtml");
				if (!CommodityDetailPageView.getPageData(this.view).status.success)
				{
					ApiResult2 status = CommodityDetailPageView.getPageData(this.view).status;
					this.view.getUiHandler(this.view).post(new DetailPostResult(this, status));
				}else
				{
					this.view.setUI(this.view.getBaseActivity(this.view), CommodityDetailPageView.getPageData(this.view).settings.style);
					this.view.getProgressDialog(this.view).dismiss();
				}
			}catch (Exception e)
			{
				// Clearing the flag here is what lets a later retry get past the check above.
				this.view.setLoading(this.view, false);
				this.view.getProgressDialog(this.view).dismiss();
				this.view.getUiHandler(this.view).post(new DetailErrorDialog(this, e));
			}
		}
	}
}
