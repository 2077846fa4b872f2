package unnamed;

import android.view.View;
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
		CommentFadeOutListener listener = new CommentFadeOutListener(this);
		animation.setAnimationListener(listener);
		// The list position becomes a child index by subtracting the first visible position, e.g.
		// position 12 with first visible 10 is child 2. A row scrolled out of view has no child,
		// so its comment is removed at once.
		View row = WeShopCommentListView.getCommentListView(parent.parent.adapter.listView).getChildAt(parent.parent.position
						- WeShopCommentListView.getCommentListView(parent.parent.adapter.listView).getFirstVisiblePosition());
		if (row == null)
			listener.onAnimationEnd(animation);
		else
			row.startAnimation(animation);
	}
}
