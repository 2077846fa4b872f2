/*
 * Posted after a successful login. It shows the server's message as a short toast, then finishes
 * the activity that hosts the login view.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	private LoginRequestRunnable parent;
	private LoginResponse result;

	LoginSuccessRunnable(LoginRequestRunnable parent, LoginResponse result) {
		this.parent = parent;
		this.result = result;
	}

	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(this.parent.parent.loginView).finish();
	}
}
