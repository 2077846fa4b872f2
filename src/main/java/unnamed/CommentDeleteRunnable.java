/*
 * Deletes one comment on a worker thread and posts the outcome to the UI handler. A success starts
 * the row fade-out, and a failure shows the server's message.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentDeleteRunnable
		implements Runnable
{
	final CommentDeleteClickListener parent;
	
	CommentDeleteRunnable(CommentDeleteClickListener parent)
	{
		this.parent = parent;
	}		
	
	@Override
	public final void run()
	{
		try {
			ApiResult2 output = ApiClient.deleteComment(parent.adapter.activity, parent.comment.commentId);
			if (!output.success)
			{
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentDeleteResultRunnable(this, output));
			} else
			{
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentFadeOutRunnable(this));
			}
		} catch (Exception e) {
			// Exceptions are only printed, and nothing is posted to the UI in that case.
			e.printStackTrace();
		}
	}
}
