/*
 * Runs on the login view's handler when the code request is refused and shows the server's message
 * through the view's showMessage.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	private SendCodeRequestRunnable parent;
	private ApiResult2 result;

	SendCodeResultRunnable(SendCodeRequestRunnable parent, ApiResult2 result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		WeShopLoginView.showMessage(this.parent.parent.loginView, WeShopLoginView.getActivity(this.parent.parent.loginView), this.result.message);
	}
}
