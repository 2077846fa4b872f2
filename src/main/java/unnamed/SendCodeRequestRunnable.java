package unnamed;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRequestRunnable implements Runnable {
	final SendCodeClickListener parent;

	SendCodeRequestRunnable(SendCodeClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Runs on its own thread and posts UI work through the login view's handler.
	 */
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(this.parent.loginView);
			String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
			// The URL is the server base and path, with the API extension, then the
			// phone and the common parameters.
			String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.extension + "?phone=" + URLEncoder.encode(phone) + AppConfig.getCommonParams(activity);
			ApiResult2 result = new ApiResult2(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
			// Only failures are reported. A successful send shows nothing beyond the running
			// countdown.
			if (!result.success) {
				WeShopLoginView.getHandler(this.parent.loginView).post(new SendCodeResultRunnable(this, result));
			}
		} catch (final Exception e) {
			e.printStackTrace();
			// A request that throws is reported as a refused one is.
			WeShopLoginView.getHandler(this.parent.loginView).post(new Runnable() {
				public void run() {
					WeShopLoginView.showMessage(parent.loginView, WeShopLoginView.getActivity(parent.loginView), e.getMessage());
				}
			});
		}

	}
}
