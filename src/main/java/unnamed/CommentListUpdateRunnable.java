/*
 * Shows the last fetched page's status message on the UI thread, used when the server answered but
 * marked the page as failed.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentListUpdateRunnable
		implements Runnable
{
	private CommentListLoadRunnable parent;
	
	CommentListUpdateRunnable(CommentListLoadRunnable parent)
	{
		this.parent = parent;
	}
		
	@Override
	public final void run()
	{
		WeShopCommentListView.showMessage(parent.view, WeShopCommentListView.getActivity(parent.view), WeShopCommentListView.getCommentPage(parent.view).status.message);
	}
}
