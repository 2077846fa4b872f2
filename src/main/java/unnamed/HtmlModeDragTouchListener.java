/*
 * Vertical drag for an HTML-mode view. The last touch Y and the moved and dragging flags are kept
 * on the activity, so the other HTML-mode touch listeners share them. DOWN records the start, and
 * MOVE shifts the view by the distance since the last applied move. UP shows the toolbar and hides
 * both panels only when dragging is already false and the toolbar is hidden, and then it clears
 * dragging.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.HtmlModeActivity;

/**
 * Touch handler for the panel view; it moves getPanel alongside the view and sets moved.
 */
final class HtmlModeDragTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask owner;

	HtmlModeDragTouchListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(owner.parent.activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(owner.parent.activity, false);
			HtmlModeActivity.setDragging(owner.parent.activity, true);
			break;
		case MotionEvent.ACTION_MOVE:
			int touchY = (int) event.getRawY();
			// dy is measured from the Y saved at the last applied move, so small moves add up.
			// Example: last Y 200, a finger at 203 gives dy 3 and is ignored, and a finger at 207
			// gives dy 7 and is applied.
			int dy = touchY - HtmlModeActivity.getLastTouchY(owner.parent.activity);
			int pl = HtmlModeActivity.getPanel(owner.parent.activity).getLeft();
			int pr = HtmlModeActivity.getPanel(owner.parent.activity).getRight();
			int l = v.getLeft();
			int r = v.getRight();
			int b = v.getBottom();
			int t = v.getTop();
			t = t + dy;
			b = b + dy;
			// Both differences equal the absolute value of dy here, so the test is drag enabled
			// and more than 5 pixels moved.
			if (HtmlModeActivity.isDragEnabled(owner.parent.activity) && (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
				// keep the view inside the screen
				if (t < 0) {
					// Example: top 10, height 100 and dy -30 give t -20, which is clamped to 0
					// with bottom 100.
					t = 0;
					b = t + v.getHeight();
				}
				if (b > HtmlModeActivity.getScreenHeight(owner.parent.activity)) {
					// The bottom is clamped to the screen height, and the top is recomputed so the
					// view keeps its height.
					b = HtmlModeActivity.getScreenHeight(owner.parent.activity);
					t = b - v.getHeight();
				}
				v.layout(l, t, r, b);
				// The panel keeps its left and right edges, read before the move, and takes the
				// view's new top and bottom.
				HtmlModeActivity.getPanel(owner.parent.activity).layout(pl, t, pr, b);
				HtmlModeActivity.setLastTouchY(owner.parent.activity, (int) event.getRawY());
				HtmlModeActivity.setMoved(owner.parent.activity, true);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!HtmlModeActivity.isDragging(owner.parent.activity) && HtmlModeActivity.getToolbar(owner.parent.activity).getVisibility() != View.VISIBLE) {
				HtmlModeActivity.getToolbar(owner.parent.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getPanel(owner.parent.activity).setVisibility(View.GONE);
				HtmlModeActivity.getMiniPanel(owner.parent.activity).setVisibility(View.GONE);
			}
			HtmlModeActivity.setDragging(owner.parent.activity, false);
			break;
		}

		// Always false, so the view's own touch and click handling still runs.
		return handled;
	}
}
