/*
 * Runs on the UI thread after a successful check-in. It marks the profile as checked in, raises
 * and shows the check-in count, sets the status label, and keeps the response data when there is
 * any.
 */
package unnamed;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopPersonalCenterView;

final class PersonalCenterUpdater implements Runnable {
	
	private PersonalCenterLoader owner;
	
	private ResponseResult result;
	
	PersonalCenterUpdater(PersonalCenterLoader owner, ResponseResult result) {
		this.owner = owner;
		this.result = result;
	}
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProfile(owner.view).checkedIn = true;
		// The count rises with this check-in and the label shows the new value: 4 becomes 5.
		WeShopPersonalCenterView.getCountText(owner.view).setText(WeShopPersonalCenterView.getActivity(owner.view).getResources().getString(R.string.shop_retry_text1) + " " + ++WeShopPersonalCenterView.getProfile(owner.view).checkInCount);
		WeShopPersonalCenterView.getStatusText(owner.view).setText(WeShopPersonalCenterView.getActivity(owner.view).getResources().getString(R.string.shop_retry_text3));
		// A null data field leaves the profile's earlier checkInData in place rather than clearing
		// it.
		if(result.data != null){
			WeShopPersonalCenterView.getProfile(owner.view).checkInData = result.data;
		}
	}
	
}
