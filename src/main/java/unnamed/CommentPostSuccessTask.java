/*
 * Resets the comment box after a successful post: keyboard hidden, text cleared, background
 * restored and focus cleared. It then puts the returned comment first in the list and notifies the
 * adapter.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentPostSuccessTask implements Runnable
{
	private CommentPostTask task;
	private ShopActionEntry result;

	CommentPostSuccessTask(CommentPostTask task, ShopActionEntry result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.getInputManager(task.commentList).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(task.commentList).getWindowToken(), 0);
		WeShopCommentListView.getCommentInput(task.commentList).setText("");
		WeShopCommentListView.getCommentInput(task.commentList).setBackgroundResource(2130837522);
		WeShopCommentListView.getCommentInput(task.commentList).clearFocus();
		// Index 0 puts the new comment at the top, ahead of the loaded ones.
		WeShopCommentListView.getCommentList(task.commentList).add(0, result.comment);
		WeShopCommentListView.getCommentAdapter(task.commentList).notifyDataSetChanged();
	}
}
