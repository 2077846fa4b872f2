/*
 * Shows a single-choice dialog for text size, with the option matching the stored style
 * preselected, and keeps that dialog on the view. TextSizeChoiceListener handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView view;
	
	public TextSizeMenuListener(ContentShowView _view) {
		view = _view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {

		SharedPreferences prefs = view.context
				.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// The stored value is a platform text appearance style id, and an unset value counts as
		// Small. Small maps to index 0, Medium to index 1, and any other value, Large included, to
		// index 2.
		int txtoption = prefs.getInt("txtSize",
				android.R.style.TextAppearance_Small);
		int txtSize = 0;
		if (txtoption == android.R.style.TextAppearance_Small) {
			txtSize = 0;
		} else if (txtoption == android.R.style.TextAppearance_Medium) {
			txtSize = 1;
		} else {
			txtSize = 2;
		}
	
		// The indexes computed above must keep the same order as the small, medium and large
		// labels below.
		view.dialog = new AlertDialog.Builder(view.context)
				.setIcon(R.drawable.warn)
				.setTitle(R.string.set_txt_size)
				.setSingleChoiceItems(
						new CharSequence[] {
								view.context.getString(R.string.small),
								view.context.getString(R.string.medium),
								view.context.getString(R.string.large) },
						txtSize,new TextSizeChoiceListener(this)).show();

		return false;
	}
}
