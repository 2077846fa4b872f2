/*
 * Passes a button click on to the content view's refresh; the listener keeps no state of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.ContentShowView;

public final class RefreshButtonListener implements View.OnClickListener {
	
	private ContentShowView view;
	
	public RefreshButtonListener(ContentShowView _view) {
		view = _view;
	}
	
	@Override
	public final void onClick(View v) {
			view.refresh();
		}
	}
