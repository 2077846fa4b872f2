/*
 * Click listener for a loaded icon. If the load task holds any action items, it launches the first
 * one through ActionLauncher, removes the pending hide runnable from the activity handler and
 * hides the hint view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask owner;

	IconClickListener(IconLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.items.size() > 0) {
			ActionLauncher.launch(owner.activity, (ActionItem) owner.items.get(0),
					null);
			owner.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(owner.activity));
			HtmlModeActivity.getHintView(owner.activity).setVisibility(View.GONE);
		}
	}
}
