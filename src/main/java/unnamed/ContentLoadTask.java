package unnamed;

import cn.zhui.client3715326.view.ContentShowView;

/**
 * Loads content info for the current page and hands display to the view's handler.
 */
public final class ContentLoadTask implements Runnable {
	final ContentShowView view;
	
	public ContentLoadTask(ContentShowView _view) {
		view = _view;
	}
	
	
	@Override
	public final void run() {

		try {
			// The loading flag stops overlapping loads. It is reset on success and on exception.
			if (!view.loading) {
				ApiClient.log("ZhuiDebug", "screenwidth"
						+ view.screenwidth + ":");
				view.loading = true;
				
				// Page 1 starts a new buffer, and later pages add to the earlier content.
				if (view.CurrentPage == 1) {
					view.webcontent = new StringBuilder();
				}
				
				int recent = view.p.getInt("NoOptimize",
						0);
				
				view.NightMode = view.p.getBoolean(
						"NightMode", false);
				
				view.contentshowInfo = ApiClient.loadContentInfo(view.context,
						view.ai.actionType, view.ai.actionId, view.url, view.ai.actionParam,
						view.CurrentPage, recent, view.NavID, view.Refresh,
						view.screenwidth, view.ai,"1".equals(view.Refresh));

				// Refresh is cleared after each load, so it applies to one request only.
				view.Refresh = "0";
				
				view.progressDialog.dismiss();
					
					ApiClient.log("ZhuiDebug", "EndLoadingHtml");
					// On failure the result is shown as an action dialog instead of content.
					if (!view.contentshowInfo.status.success) {
						view.progressDialog.dismiss();
						ApiResult2 _actionGroup = view.contentshowInfo.status;
						
						view.GetActionDialog(view.context, _actionGroup);								
						
					} else {							
						// Content is rendered through the UI handler.
						view.mHandler.post(
								new ContentPostRunnable(this));

						view.loading = false;
					}

			}
		} catch (Exception e) {
			e.printStackTrace();
			view.loading = false;
			view.progressDialog.dismiss(); 
			view.mHandler.post(
					new ContentErrorRunnable(this, e));

		}
	}
}
