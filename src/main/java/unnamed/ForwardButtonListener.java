/*
 * Moves the content view forward on a button click; all navigation logic lives in the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.ContentShowView;

public final class ForwardButtonListener implements View.OnClickListener {
	private ContentShowView view;

	public ForwardButtonListener(ContentShowView _view) {
		view = _view;
	}

	@Override
	public final void onClick(View v) {
		view.forward();
	}
}
