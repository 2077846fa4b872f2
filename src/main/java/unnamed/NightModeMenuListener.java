/*
 * Toggles the NightMode flag in the "htmlshow" preferences, retitles the menu item to match the
 * new value, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView view;
	
	public NightModeMenuListener(ContentShowView _view) {
		view = _view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {

		SharedPreferences prefs = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		boolean optionNightMode = prefs
				.getBoolean("NightMode", false);
		// The stored value is flipped, false becoming true and true becoming false, and the title
		// below is chosen from the new value.
		editor.putBoolean("NightMode", !optionNightMode);
		editor.commit();
		item
				.setTitle(!optionNightMode ? view.context
						.getString(R.string.night_mode_open)
						: view.context
								.getString(R.string.night_mode_close));
		// Page 1 makes the next load start a fresh content buffer rather than appending to the old
		// one.
		view.CurrentPage = 1;

		new Thread(view.loadContent).start();

		return false;
	}
	
}
