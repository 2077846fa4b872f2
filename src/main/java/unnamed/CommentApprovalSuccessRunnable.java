package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentApprovalSuccessRunnable
		implements Runnable
{
	private CommentApprovalTask parent;
	private ApiResult2 result;
	
	CommentApprovalSuccessRunnable(CommentApprovalTask parent, ApiResult2 result)
	{
		this.parent = parent;
		this.result = result;
	}		
	
	@Override
	public final void run()
	{
		WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
		// The count is bumped locally rather than reloaded, e.g. 4 becomes 5. The row text is then
		// rebuilt as label, space, count.
		parent.parent.comment.approvalCount++;
		parent.parent.holder.replyText.setText((new StringBuilder(String.valueOf(parent.parent.adapter.activity.getResources().getString(2131165653)))).append(" ").append(parent.parent.comment.approvalCount).toString());
		Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
