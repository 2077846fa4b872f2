/*
 * Loads the user's avatar into the avatar view through the activity's image loader.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopUserInfoView;

public final class LoadAvatarTask implements Runnable {
	private WeShopUserInfoView userInfoView;

	public LoadAvatarTask(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void run() {
		// The size AppUtils.dip2px gives for 70 is used four times, as width and height for the
		// image URL and as width and height for the loader, so the requested and loaded sizes
		// agree.
		WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(
				WeShopUserInfoView.getActivity(this.userInfoView),
				ApiClient.getImageUrl(
						WeShopUserInfoView.getActivity(this.userInfoView),
						WeShopUserInfoView.getUserInfo(this.userInfoView).avatarUrl,
						AppUtils.dip2px(WeShopUserInfoView.getActivity(this.userInfoView),
								70.0F), AppUtils.dip2px(WeShopUserInfoView.getActivity(this.userInfoView),
								70.0F)), WeShopUserInfoView.getAvatarView(this.userInfoView), null,
				AppUtils.dip2px(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F),
				AppUtils.dip2px(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F),
				null, 0);
	}
}
