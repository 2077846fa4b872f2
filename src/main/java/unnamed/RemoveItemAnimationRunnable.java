package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class RemoveItemAnimationRunnable implements Runnable {
	final DeleteCommentRunnable parent;

	RemoveItemAnimationRunnable(DeleteCommentRunnable parent) {
		this.parent = parent;
	}

	/**
	 * Fades the deleted row out over 500 ms. The data is removed when the animation ends, or at once
	 * when the row is not shown.
	 */
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		RemoveAnimationListener listener = new RemoveAnimationListener(this);
		animation.setAnimationListener(listener);
		// getChildAt indexes visible rows, so the position is offset. Position 7 with first
		// visible 5 is child 2.
		View row = WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.pageView).getChildAt(this.parent.parent.position - WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.pageView).getFirstVisiblePosition());
		if (row == null) {
			listener.onAnimationEnd(animation);
		} else {
			row.startAnimation(animation);
		}
	}
}
