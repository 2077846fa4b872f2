package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentFadeOutRunnable
		implements Runnable
{
	final CommentDeleteRunnable parent;
	
	CommentFadeOutRunnable(CommentDeleteRunnable parent)
	{
		this.parent = parent;
	}		
	
	@Override
	public final void run()
	{
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		// The row fades from opaque to transparent over 500 ms.
		animation.setDuration(500L);
		animation.setAnimationListener(new CommentFadeOutListener(this));
		// The list position becomes a child index by subtracting the first visible position, e.g.
		// position 12 with first visible 10 is child 2.
		WeShopCommentListView.getCommentListView(parent.parent.adapter.listView).getChildAt(parent.parent.position
						- WeShopCommentListView.getCommentListView(parent.parent.adapter.listView).getFirstVisiblePosition()).startAnimation(animation);
	}
}
