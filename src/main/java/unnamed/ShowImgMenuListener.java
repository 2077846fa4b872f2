/*
 * Toggles the ShowImg setting in the "htmlshow" preferences between 0 and 1, retitles the menu
 * item to match, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.ContentShowView;

public final class ShowImgMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	
	public ShowImgMenuListener(ContentShowView _view) {
		view = _view;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		
		SharedPreferences prefs = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The default of 1 means a setting that was never stored becomes 0 on the first click.
		int optionShowImg = prefs.getInt("ShowImg", 1);
		int newValue = (optionShowImg + 1) % 2;
		editor.putInt("ShowImg", newValue);
		editor.commit();
		item.setTitle(newValue == 0 ? view.context
				.getString(R.string.show_img_open)
				: view.context
						.getString(R.string.show_img_close));
		view.CurrentPage = 1;

		new Thread(view.loadContent).start();
		return false;
	}
}
