/*
 * Loads the user info and, when the status is successful, posts UserInfoUpdater to the view's UI
 * handler. A failed status or an exception changes nothing on screen. UserInfoResultListener
 * starts it on a new thread.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3715326.view.WeShopUserInfoView;

final class UserInfoFetcher implements Runnable {
	final UserInfoResultListener resultListener;

	UserInfoFetcher(UserInfoResultListener resultListener) {
		this.resultListener = resultListener;
	}

	@Override
	public final void run() {
		try {
			UserInfoResponse userInfo = ApiClient.getUserInfo((Context) WeShopUserInfoView
					.getActivity(resultListener.userInfoView), "");

			if (userInfo.status.success) {
				WeShopUserInfoView.getUiHandler(resultListener.userInfoView)
						.post(new UserInfoUpdater(this, userInfo));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
