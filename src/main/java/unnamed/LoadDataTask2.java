/*
 * Loads the view's generated HTML into its web view with network images blocked, and the
 * page-finished handler turns images back on. Any exception ends the run with no further action.
 */
package unnamed;

import cn.zhui.client3715326.view.ContentShowView;

public final class LoadDataTask2 implements Runnable {

	private ContentShowView view;
	public LoadDataTask2(ContentShowView _view) {
		view = _view;
	}
	@Override
	public final void run() {

		try {
			
			view.webView.getSettings().setBlockNetworkImage(true);
			ApiClient.log("ZhuiDebug",
					"ReadyLoadData");
			view.webView.loadDataWithBaseURL("", view.getHtml(),
					"text/html", "utf-8", "");
			ApiClient.log("ZhuiDebug", "StartLoadData");
		} catch (Exception e) 
		{
			
		}
	}
}
