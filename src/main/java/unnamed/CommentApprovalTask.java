/*
 * Sends the approve request for one comment off the UI thread and hands the outcome back through
 * the list view's UI handler. The URL is built from the base URL, the approval path, the
 * extension, the commentId and the common params. The reply's StatusInfo object picks the success
 * or failure runnable. Any exception, including a reply without that object, posts the error
 * runnable so the progress dialog still closes.
 */
package unnamed;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentApprovalTask
		implements Runnable
{
	final CommentApproveClickListener parent;
	
	CommentApprovalTask(CommentApproveClickListener parent)
	{
		this.parent = parent;
	}
		
	@Override
	public final void run()
	{
		try {
			BaseActivity activity = parent.adapter.activity;
			long commentId = parent.comment.commentId;
			
			StringBuilder builder = new StringBuilder(String.valueOf(AppConfig.getBaseUrl(activity, "")));
			builder.append("/weshop/item/WsCommentApproval.");
			builder.append(AppConfig.extension);
			builder.append("?commentId=");
			builder.append(commentId);
			builder.append(AppConfig.getCommonParams(activity));
			String url = builder.toString();
			ApiResult2 result = new ApiResult2(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
			
			if (result.success) {
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentApprovalSuccessRunnable(this, result));
			} else {
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentApprovalFailureRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentApprovalErrorRunnable(this));
		}
	}
}
