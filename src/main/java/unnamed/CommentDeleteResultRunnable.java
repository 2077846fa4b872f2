/*
 * Runs on the UI thread when a delete request returns unsuccessful, and shows the server's message
 * through the list view. The comment stays in the list.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentDeleteResultRunnable
		implements Runnable
{
	private CommentDeleteRunnable parent;
	private ApiResult2 result;
	
	CommentDeleteResultRunnable(CommentDeleteRunnable parent, ApiResult2 result)
	{
		this.parent = parent;
		this.result = result;
	}		
	
	@Override
	public final void run()
	{
		WeShopCommentListView.showMessage(parent.parent.adapter.listView, parent.parent.adapter.activity, result.message);
	}
}
