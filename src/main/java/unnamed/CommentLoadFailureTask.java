/*
 * Runnable that CommentLoadTask posts to the UI handler; it only closes the comment list's
 * progress dialog.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentLoadFailureTask implements Runnable
{
	private CommentLoadTask loadTask;

	CommentLoadFailureTask(CommentLoadTask task)
	{
		loadTask = task;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.getProgressDialog(loadTask.commentList).dismiss();
	}
}
