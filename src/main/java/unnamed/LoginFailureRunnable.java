/*
 * Posted to the login view's handler when login fails. It shows the server's status message as a
 * short toast and leaves the login screen open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable{
	private LoginRequestRunnable parent;
	private LoginResponse result;

	LoginFailureRunnable(LoginRequestRunnable parent, LoginResponse result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
	}
}
