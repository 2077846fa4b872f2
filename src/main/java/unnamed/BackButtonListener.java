/*
 * Steps back through the view's history when it holds more than one entry, and otherwise finishes
 * the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {
	private ContentShowView view;
	public BackButtonListener(ContentShowView _view) {
		view = _view;
	}

	@Override
	public final void onClick(View v) {
		if (view.historyback.size() > 1) {

			view.back();
		} else {

			view.context.finish();
		}
	}
}
