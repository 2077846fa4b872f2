/*
 * Finishes a comment delete once the fade-out ends, or at once when the row is off screen. The
 * comment is taken out of the shared list and the adapter redraws.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentFadeOutListener
		implements Animation.AnimationListener
{
	private CommentFadeOutRunnable parent;
	
	CommentFadeOutListener(CommentFadeOutRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		// Removal is by object, not by position, so the match goes through the Comment's equals.
		WeShopCommentListView.getCommentList(parent.parent.parent.adapter.listView).remove(parent.parent.parent.comment);
		WeShopCommentListView.getCommentAdapter(parent.parent.parent.adapter.listView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
	}
}
