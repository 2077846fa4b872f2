/*
 * Runs on the UI thread after the approval request throws. It only closes the progress dialog the
 * click opened, and shows no message.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentApprovalErrorRunnable
		implements Runnable
{
	private CommentApprovalTask parent;
	
	CommentApprovalErrorRunnable(CommentApprovalTask parent)
	{
		this.parent = parent;
	}		
	
	@Override
	public final void run()
	{
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
	}
}
