/*
 * Lets the user drag a view vertically together with the view's menu, and treats a touch without
 * movement as a back action. A down event records the raw Y and enables scrolling. Each move of
 * more than 5 pixels shifts both views by the delta, kept within 0 and screenHeight. An up event
 * with no movement goes back or finishes the activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.view.ContentShowView;

public final class ContentTouchListener2 implements View.OnTouchListener {

	private ContentShowView view;
	public ContentTouchListener2(ContentShowView _view) {
		view = _view;
	}


	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.webviewtool_y = (int) event.getRawY();
			view.canscroll = true;
			view.moved = false;
			break;
		case MotionEvent.ACTION_UP:
			if (!view.moved) {

				if (view.historyback.size() > 1) {

					view.back();
				} else {

					view.context.finish();
				}
			}
			view.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int dy = (int) event.getRawY() - view.webviewtool_y;
			int l;
			int t;
			int r;
			int b;
			int wl;
			int wr;
			l = v.getLeft();
			wl = view.menu.getLeft();
			t = v.getTop() + dy;
			r = v.getRight();
			wr = view.menu.getRight();
			b = dy + v.getBottom();
			// t - v.getTop() equals dy, so only the vertical delta is tested. For example, a move
			// from Y=100 to Y=103 gives dy=3, below the threshold, so nothing moves and the
			// reference stays 100 while small moves add up.
			if (view.canscroll
					&& (Math.abs(t - v.getTop()) > 5 || Math.abs(b
							- v.getBottom()) > 5)) {
				if (t < 0) {
					t = 0;
					b = t + v.getHeight();
				}
				if (b > view.screenHeight) {
					b = view.screenHeight;
					t = b - v.getHeight();
				}
				v.layout(l, t, r, b);
				view.menu.layout(wl, t, wr, b);

				// Resetting the reference makes the next move's delta relative to this position
				// rather than to the down point.
				view.webviewtool_y = (int) event.getRawY();
				view.moved = true;
			}
			break;
		default:
			break;
		}
		// 返回true后可以获取后续行为记录
		return false;
	}
}
