/*
 * Reloads the content view's web view each time dispatch is called.
 */
package unnamed;

import cn.zhui.client3715326.view.ContentShowView;

public final class ReloadCallback implements ItemCallback {

	private ContentShowView view;
	
	public ReloadCallback(ContentShowView _view) {
		view = _view;
	}
	@Override
	public final void dispatch() {
		view.webView.reload();
	}

}
