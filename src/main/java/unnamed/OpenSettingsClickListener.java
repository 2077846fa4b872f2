/*
 * Click listener from OptionListAdapter that starts LocalSettingsActivity with an explicit intent
 * built on the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter owner;
	OpenSettingsClickListener(OptionListAdapter optionListAdapter) {
		owner = optionListAdapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, LocalSettingsActivity.class);
		owner.activity.startActivity(intent);
	}
}
