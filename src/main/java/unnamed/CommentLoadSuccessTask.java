/*
 * Finishes a successful comment load on the UI thread: it closes the progress dialog, sets the
 * filter icon for the mode now in force and refreshes the adapter over the replaced comment list.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentLoadSuccessTask implements Runnable
{
	private CommentLoadTask loadTask;

	CommentLoadSuccessTask(CommentLoadTask task)
	{
		loadTask = task;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.getProgressDialog(loadTask.commentList).dismiss();
		// CommentLoadTask has already flipped the self-only flag, so the icon shows the mode that
		// was just loaded.
		if(WeShopCommentListView.isSelfOnly(loadTask.commentList))
			WeShopCommentListView.getFilterIcon(loadTask.commentList).setImageDrawable(WeShopCommentListView.getActivity(loadTask.commentList).getResources().getDrawable(2130837684));
		else
			WeShopCommentListView.getFilterIcon(loadTask.commentList).setImageDrawable(WeShopCommentListView.getActivity(loadTask.commentList).getResources().getDrawable(2130837683));
		WeShopCommentListView.getCommentAdapter(loadTask.commentList).notifyDataSetChanged();
	}
}
