/*
 * Touch listener for an HTML-mode view. While the activity's panelOpen state is set and the
 * toolbar is visible, any touch hides the toolbar and shows the panel and the mini panel. DOWN and
 * UP also give the view focus when it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.HtmlModeActivity;

final class HtmlModeFocusTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask owner;

	HtmlModeFocusTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (owner.parent.activity.state.panelOpen && HtmlModeActivity.getToolbar(owner.parent.activity).getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getToolbar(owner.parent.activity).setVisibility(View.GONE);
			HtmlModeActivity.getPanel(owner.parent.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getMiniPanel(owner.parent.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event to the view itself after the focus request.
		return false;
	}
}
