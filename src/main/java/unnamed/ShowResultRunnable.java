/*
 * Runs on the detail page's handler after a failed comment delete. It shows the server's message
 * through the page's showToast and leaves the list as it is.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class ShowResultRunnable implements Runnable {
	private DeleteCommentRunnable parent;
	private ApiResult2 result;

	ShowResultRunnable(DeleteCommentRunnable parent, ApiResult2 result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.showToast(this.parent.parent.adapter.pageView, WeShopDetailPageView.getActivity(this.parent.parent.adapter.pageView), this.result.message);
	}
}
