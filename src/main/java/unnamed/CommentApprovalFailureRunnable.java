/*
 * Runs on the UI thread when the server reports that an approval failed. It closes the progress
 * dialog the click opened, then toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentApprovalFailureRunnable
		implements Runnable
{
	private CommentApprovalTask parent;
	private ApiResult2 result;
	
	CommentApprovalFailureRunnable(CommentApprovalTask parent, ApiResult2 result)
	{
		this.parent = parent;
		this.result = result;
	}		
	
	@Override
	public final void run()
	{
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
		Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
