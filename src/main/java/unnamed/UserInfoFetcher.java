package unnamed;

import android.content.Context;

import cn.zhui.client3715326.view.WeShopUserInfoView;

/**
 * Fetches user info on a worker thread. Only a successful response is posted to the UI handler;
 * exceptions are just logged.
 */
final class UserInfoFetcher implements Runnable {
	final UserInfoResultListener resultListener;

	UserInfoFetcher(UserInfoResultListener resultListener) {
		this.resultListener = resultListener;
	}

	@Override
	public final void run() {
		try {
			UserInfoResponse r = ApiClient.getUserInfo((Context) WeShopUserInfoView
					.getActivity(resultListener.userInfoView), "");

			if (r.status.success) {
				WeShopUserInfoView.getUiHandler(resultListener.userInfoView)
						.post(new UserInfoUpdater(this, r));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
