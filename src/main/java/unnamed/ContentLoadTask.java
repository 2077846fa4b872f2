/*
 * Loads content for the view on a background thread, guarded by the view's loading flag so that a
 * run started while the flag is set does nothing. It reads display preferences and fetches content
 * through ApiClient. It then posts the success runnable to the UI handler, or shows the action
 * dialog when the status fails. An exception clears the flag and posts an error runnable.
 */
package unnamed;

import cn.zhui.client3715326.view.ContentShowView;

public final class ContentLoadTask implements Runnable {
	final ContentShowView view;
	
	public ContentLoadTask(ContentShowView _view) {
		view = _view;
	}
	
	
	@Override
	public final void run() {

		try {
			if (!view.loading) {
				ApiClient.log("ZhuiDebug", "screenwidth"
						+ view.screenwidth + ":");
				view.loading = true;
				
				// Page 1 starts a fresh buffer, and later pages keep appending to the existing
				// one.
				if (view.CurrentPage == 1) {
					view.webcontent = new StringBuilder();
				}
				
				int noOptimize = view.preferences.getInt("NoOptimize",
						0);
				
				view.NightMode = view.preferences.getBoolean(
						"NightMode", false);
				
				view.contentshowInfo = ApiClient.loadContentInfo(view.context,
						view.item.actionType, view.item.actionId, view.url, view.item.actionParam,
						view.CurrentPage, noOptimize, view.NavID, view.Refresh,
						view.screenwidth, view.item,"1".equals(view.Refresh));

				// A refresh request applies to this one load only, and later loads pass "0" unless
				// Refresh is set again.
				view.Refresh = "0";
				
				view.progressDialog.dismiss();
					
					ApiClient.log("ZhuiDebug", "EndLoadingHtml");
					if (!view.contentshowInfo.status.success) {
						view.progressDialog.dismiss();
						
						view.showActionDialog(view.context, view.contentshowInfo.status);								
						
					} else {							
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
