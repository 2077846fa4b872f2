package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopUserInfoView;

/**
 * Stores newly fetched user data on the view and shows or hides its section, running on the UI
 * handler where UserInfoFetcher posted it.
 */
final class UserInfoUpdater implements Runnable {

	private UserInfoResponse result;

	private UserInfoFetcher fetcher;

	UserInfoUpdater(UserInfoFetcher fetcher, UserInfoResponse result) {
		this.fetcher = fetcher;
		this.result = result;
	}

	@Override
	public final void run() {

		// The data is set before the check, so a null userData is still stored, and the check
		// below then hides the section.
		WeShopUserInfoView
				.setUserData(fetcher.resultListener.userInfoView, result.userData);

		// The section is shown only when both the data and its section are
		// non-null. Otherwise it is hidden.
		if ((WeShopUserInfoView.getUserData(fetcher.resultListener.userInfoView) != null) && (WeShopUserInfoView.getUserData(fetcher.resultListener.userInfoView).section != null)) {
			
			WeShopUserInfoView.getSectionView(fetcher.resultListener.userInfoView).setVisibility(View.VISIBLE);
			
			fetcher.resultListener.userInfoView.showSection(
					WeShopUserInfoView.getUserData(fetcher.resultListener.userInfoView).section,
					WeShopUserInfoView.getUserData(fetcher.resultListener.userInfoView).section.data);
		} else {
			WeShopUserInfoView.getSectionView(fetcher.resultListener.userInfoView)
					.setVisibility(View.GONE);
		}
	}
}
