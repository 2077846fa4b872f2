/*
 * Toggles the NoOptimize setting in the "htmlshow" preferences between 0 and 1, retitles the menu
 * item to match, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	public NoOptimizeMenuListener(ContentShowView _view) {
		view = _view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {

		SharedPreferences prefs = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		int optionNoOptimize = prefs
				.getInt("NoOptimize", 0);
		// Adding 1 modulo 2 flips the value: 0 becomes 1 and 1 becomes 0.
		int newValue = (optionNoOptimize + 1) % 2;
		editor.putInt("NoOptimize", newValue);
		editor.commit();
		item.setTitle(newValue == 0 ? view.context
				.getString(R.string.no_optimize_open)
				: view.context
						.getString(R.string.no_optimize_close));
		// Page 1 makes the next load start a fresh content buffer rather than appending to the old
		// one.
		view.CurrentPage = 1;

		new Thread(view.loadContent).start();

		return false;
	}
}
