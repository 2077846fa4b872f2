package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class RemoveItemAnimationRunnable implements Runnable {
	final DeleteCommentRunnable parent;

	RemoveItemAnimationRunnable(DeleteCommentRunnable parent) {
		this.parent = parent;
	}

	/**
	 * Fades the deleted row out over 500 ms. The data is removed only when the animation ends.
	 */
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new RemoveAnimationListener(this));
		// getChildAt indexes visible rows, so the position is offset. Position 7 with first
		// visible 5 is child 2.
		WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.pageView).getChildAt(this.parent.parent.position - WeShopDetailPageView.getCommentListView(this.parent.parent.adapter.pageView).getFirstVisiblePosition()).startAnimation(animation);
	}
}
