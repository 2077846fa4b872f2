/*
 * On tap, runs action type 232 with the parameter "FilterType=6" through ApiTask, recording 232 on
 * the view so UserInfoResultListener reloads it when the launched screen returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopUserInfoView;

public final class FilterClickListener implements View.OnClickListener {

	private WeShopUserInfoView userInfoView;

	public FilterClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 232;
		WeShopUserInfoView.setActionType(userInfoView, 232);
		item.actionParam = "FilterType=6";
		new ApiTask(WeShopUserInfoView.getActivity(userInfoView), item, 1, null, null, null)
				.execute();
	}
}
