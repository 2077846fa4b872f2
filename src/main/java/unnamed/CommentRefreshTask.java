/*
 * Runnable that starts a refresh of the comment list by calling WeShopCommentListView.startRefresh
 * with the view it was given.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable
{
	private WeShopCommentListView commentList;

	public CommentRefreshTask(WeShopCommentListView view)
	{
		commentList = view;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.startRefresh(commentList);
	}
}
