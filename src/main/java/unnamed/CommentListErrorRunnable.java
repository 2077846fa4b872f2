/*
 * Shows, on the UI thread, the message of the exception thrown during a page load. The loader
 * clears the loading flag before posting this.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentListErrorRunnable
		implements Runnable
{
	private CommentListLoadRunnable parent;
	private Exception exception;
	
	CommentListErrorRunnable(CommentListLoadRunnable parent, Exception exception)
	{
		this.parent = parent;
		this.exception = exception;
	}
		
	@Override
	public final void run()
	{
		WeShopCommentListView.showMessage(parent.view, WeShopCommentListView.getActivity(parent.view), exception.getMessage());
	}
}
