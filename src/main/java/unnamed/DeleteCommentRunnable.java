/*
 * Sends a comment's delete request and posts the outcome to the detail page's handler. A failure
 * shows the server's message; a success starts the row's fade-out and removal.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class DeleteCommentRunnable implements Runnable {
	final DeleteCommentClickListener parent;

	DeleteCommentRunnable(DeleteCommentClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			// The server receives the comment's id.
			ApiResult2 result = ApiClient.deleteComment(WeShopDetailPageView.getActivity(this.parent.adapter.pageView), this.parent.comment.commentId);
			if (!result.success) {
				WeShopDetailPageView.getHandler(this.parent.adapter.pageView).post(new ShowResultRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(this.parent.adapter.pageView).post(new RemoveItemAnimationRunnable(this));
			}
		} catch (Exception e) {
			// An exception is only printed and nothing is posted, so the list stays as it is.
			e.printStackTrace();
		}

	}
}
