/*
 * Reacts to screens launched from the user info view under request code 60234. It finishes the
 * activity when the result carries "isFromUserInfo", reloads after action type 232, and refetches
 * the user info on a new thread after the user info action type.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3715326.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultCallback {
	final WeShopUserInfoView userInfoView;

	public UserInfoResultListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			if ((resultCode == 10099) && (data != null)) {
				boolean isFromUserInfo = data.getBooleanExtra("isFromUserInfo", false);
				if (isFromUserInfo) {
					WeShopUserInfoView.getActivity(this.userInfoView).finish();
				}
			}

			// The checks are independent, so finishing the activity does not stop the reload or
			// the refetch from running.
			if (WeShopUserInfoView.getActionType(this.userInfoView) == 232) {
				WeShopUserInfoView.reload(this.userInfoView);
			}
			
			if (WeShopUserInfoView.getActionType(this.userInfoView) == ActionLauncher.ACTION_TYPE_USER_INFO) {
				new Thread(new UserInfoFetcher(this)).start();
			}
		}
	}
}
