/*
 * Starts an action of one fixed type when a view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopUserInfoView;

public final class ActionClickListener2 implements View.OnClickListener {

	private WeShopUserInfoView view;
	
	private int actionType;
	
	public ActionClickListener2(WeShopUserInfoView view, int actionType) {
		this.view = view;
		this.actionType = actionType;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = this.actionType;

		// The type is stored on the view before launching, so UserInfoResultListener can choose
		// between reload and refetch when the launched screen returns.
		WeShopUserInfoView.setActionType(this.view, this.actionType);
		
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), item, null);
	}
}
