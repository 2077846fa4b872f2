/*
 * Passes the outcome of a deeper city picker level down the chain: result 10000, a completed pick,
 * is forwarded with its intent and this level finishes; 10001 only finishes this level. Any other
 * result leaves this screen open.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3715326.view.WeShopSelectCityView;

public final class CitySelectResultListener implements ActivityResultCallback {

	private WeShopSelectCityView view;

	public CitySelectResultListener(WeShopSelectCityView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int result, Intent intent) {
		if ((requestCode == 60234) && (result == 10000)) {
			WeShopSelectCityView.getActivity(this.view).setResult(10000, intent);
			WeShopSelectCityView.getActivity(this.view).finish();
		} else {
			if ((requestCode == 60234) && (result == 10001)) {
				WeShopSelectCityView.getActivity(this.view).finish();
			}
		}
	}
}
