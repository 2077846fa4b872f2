/*
 * Finishes removing a deleted comment after its row fades out, or at once when the row was off
 * screen. It drops the comment from the adapter's shared list and refreshes the page's comment
 * adapter. When no comments remain, it hides the list and shows the empty view with a message.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class RemoveAnimationListener implements Animation.AnimationListener {
	private RemoveItemAnimationRunnable parent;

	RemoveAnimationListener(RemoveItemAnimationRunnable parent) {
		this.parent = parent;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// Removal is by object, not position, so the comment is still found if earlier rows moved.
		// A comment that is already gone leaves the list unchanged.
		this.parent.parent.parent.adapter.items.remove(this.parent.parent.parent.comment);
		WeShopDetailPageView.getCommentAdapter(this.parent.parent.parent.adapter.pageView).notifyDataSetChanged();
		if (this.parent.parent.parent.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentListView(this.parent.parent.parent.adapter.pageView).setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyView(this.parent.parent.parent.adapter.pageView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyTextView(this.parent.parent.parent.adapter.pageView).setText(2131165561);
		}

	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
