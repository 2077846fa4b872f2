/*
 * Opens the view's current web URL in another activity through a view intent; with no URL set, the
 * click does nothing. Returning false leaves the event to normal menu handling.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3715326.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {

	
	private ContentShowView view;
	public OpenInBrowserMenuListener(ContentShowView _view) {
		view = _view;
	}

	
	@Override
	public final boolean onMenuItemClick(MenuItem menu) {

		if (view.webUrl != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(view.webUrl));
			view.context.startActivity(intent);
		}
		return false;
	}
}
