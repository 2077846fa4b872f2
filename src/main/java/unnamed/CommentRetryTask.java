/*
 * Does the same as CommentRefreshTask: run calls WeShopCommentListView.startRefresh for the given
 * view, as a separate Runnable.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

public final class CommentRetryTask implements Runnable
{
	private WeShopCommentListView commentList;

	public CommentRetryTask(WeShopCommentListView view)
	{
		commentList = view;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.startRefresh(commentList);
	}
}
