/*
 * Pushes the view's latest content info into its hosting activity each time refresh is called.
 */
package unnamed;

import cn.zhui.client3715326.view.ContentShowView;

public final class ContentLoadCallback implements ActionCallback {
	
	private ContentShowView view;
	public ContentLoadCallback(ContentShowView _view) {
		view = _view;
	}
	

	@Override
	public final void refresh() {
		
		view.context.updateContentInfo(view.contentshowInfo);		
	}
}
