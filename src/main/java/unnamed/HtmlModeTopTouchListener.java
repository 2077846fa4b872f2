package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.HtmlModeActivity;

/**
 * Touch handler for the top view: vertical moves shift it together with the mini panel; a release
 * acts only when the dragging flag is clear.
 */
final class HtmlModeTopTouchListener implements View.OnTouchListener {
	final HtmlModeInitTask owner;

	HtmlModeTopTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Records the start Y and sets dragging, and clears moved, before any move is seen.
			HtmlModeActivity.setLastTouchY(owner.parent.activity, (int) event.getRawY());
			HtmlModeActivity.setDragging(owner.parent.activity, true);
			HtmlModeActivity.setMoved(owner.parent.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			int touchY = (int) event.getRawY();
			// dy is measured against getLastTouchY; the new top and bottom are the current edges
			// shifted by it.
			int dy = touchY - HtmlModeActivity.getLastTouchY(owner.parent.activity);
			int l = v.getLeft();
			int r = v.getRight();
			int b = v.getBottom();
			int t = v.getTop();
			int pl = HtmlModeActivity.getMiniPanel(owner.parent.activity).getLeft();
			int pr = HtmlModeActivity.getMiniPanel(owner.parent.activity).getRight();
			t = t + dy;
			b = b + dy;
			// Both tests equal |dy|, so a move needs at least 6 px; e.g. dy -8 at top 3 clamps top
			// to 0 and bottom to the view height.
			if (HtmlModeActivity.isDragEnabled(owner.parent.activity) && (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
				// keep the view inside the screen
				if (t < 0) {
					t = 0;
					b = t + v.getHeight();
				}
				if (b > HtmlModeActivity.getScreenHeight(owner.parent.activity)) {
					b = HtmlModeActivity.getScreenHeight(owner.parent.activity);
					t = b - v.getHeight();
				}
				// The mini panel keeps its horizontal bounds but takes the same top and bottom.
				v.layout(l, t, r, b);
				HtmlModeActivity.getMiniPanel(owner.parent.activity).layout(pl, t, pr, b);
				HtmlModeActivity.setLastTouchY(owner.parent.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(owner.parent.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isDragging(owner.parent.activity)) {
				// Web history is used before offering to leave; either way the tap is handled, so
				// the button's click does not ask again.
				if (owner.parent.activity.webView.canGoBack()) {
					owner.parent.activity.webView.goBack();
					handled = true;
				} else {
					new AlertDialog.Builder(owner.parent.activity).setIcon(2130837672).setTitle(2131165224)
							.setMessage(2131165375)
							.setPositiveButton(2131165221, new ExitDialogClickListener(this))
							.setNegativeButton(2131165222, new ExitDialogCancelListener(this)).show();
					handled = true;
				}
			} else {
				HtmlModeActivity.setDragging(owner.parent.activity, false);
			}
			break;
		}

		return handled;
	}
}
