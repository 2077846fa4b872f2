/*
 * Shows the server's message from a failed comment post through the list view's showError;
 * CommentPostTask posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentPostFailureTask implements Runnable
{
	private CommentPostTask task;
	private ShopActionEntry result;

	CommentPostFailureTask(CommentPostTask task, ShopActionEntry result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.showError(task.commentList, WeShopCommentListView.getActivity(task.commentList), result.status.message);
	}
}
