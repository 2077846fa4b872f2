/*
 * Closes the hosting activity's options menu on click. Returning false leaves the event
 * unconsumed, so normal menu handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3715326.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView view;
	
	public CloseMenuListener(ContentShowView _view) {
		view = _view;
	}

	
	@Override
	public final boolean onMenuItemClick(MenuItem menu) {

		view.context.closeOptionsMenu();
		return false;
	}
}
