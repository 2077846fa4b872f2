/*
 * Fetches the children of the tapped city and then either opens the next picker level or shows a
 * dialog. A failed status or an exception shows its message with CityDialogNeutralListener, and a
 * city without children shows the end-of-list text with CityDialogNeutralListener2. The next level
 * receives the path so far twice: as the leading rows of its list and as its own preCities copy.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityListLoader implements Runnable {
	
	private CityItemClickListener clickListener;

	CityListLoader(CityItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			// The id of the tapped city, read by position from the adapter's list, selects which
			// children are loaded.
			CityListResult result = ApiClient.getCityList(
					WeShopSelectCityView.getActivity(this.clickListener.adapter.view),
					((CityItem) this.clickListener.adapter.cities
							.get(this.clickListener.position)).id);

			if (!result.status.success) {
				WeShopSelectCityView.showDialog(this.clickListener.adapter.view, new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(this.clickListener.adapter.view))
						.setIcon(R.drawable.icon_qq)
						.setTitle(R.string.tips)
						.setMessage(result.status.message)
						.setNeutralButton(R.string.alert_dialog_ok,
								new CityDialogNeutralListener(this)));

			} else if (result.hasChildren) {
				
				// The tapped city is pushed onto preCities only for as long as it takes to build
				// the bundle.
				WeShopSelectCityView.getPreCities(this.clickListener.adapter.view).add(
						this.clickListener.adapter.cities.get(this.clickListener.position));

				Intent intent = new Intent(WeShopSelectCityView.getActivity(this.clickListener.adapter.view),
						BaseActivity.class);

				Bundle bundle = new Bundle();

				// Example: at level 1 with preCities [A] and B tapped, preCities is [A, B], so the
				// new list starts with rows A and B followed by B's children, and the next screen
				// opens at level 2.
				result.cities.addAll(0, WeShopSelectCityView.getPreCities(this.clickListener.adapter.view));

				bundle.putSerializable("cityListInfo", result);

				bundle.putInt("level",
						WeShopSelectCityView.getLevel(this.clickListener.adapter.view) + 1);

				// A clone is stored so that removing the last element below does not alter the
				// list the bundle holds.
				bundle.putParcelableArrayList("preCity",
						(ArrayList) WeShopSelectCityView.getPreCities(this.clickListener.adapter.view).clone());

				// The next level got its own copy; drop the city added above again.
				WeShopSelectCityView.getPreCities(this.clickListener.adapter.view).remove(
						WeShopSelectCityView.getPreCities(this.clickListener.adapter.view).size() - 1);

				intent.putExtras(bundle);

				ActionItem item = new ActionItem();
				item.actionType = 200005;
				intent.putExtra("ActionItem", item);
				// Results of the next level come back under 60234, the request code
				// CitySelectResultListener checks.
				WeShopSelectCityView.getActivity( this.clickListener.adapter.view).startActivityForResult(intent, 60234);
			} else {
					
				WeShopSelectCityView.showDialog(this.clickListener.adapter.view, new AlertDialog.Builder(
						WeShopSelectCityView.getActivity(this.clickListener.adapter.view))
						.setIcon(R.drawable.icon_qq)
						.setTitle(R.string.tips)
						.setMessage(R.string.city_end)
						.setNeutralButton(R.string.alert_dialog_ok,
								new CityDialogNeutralListener2(this)));
				
			}

			WeShopSelectCityView.getProgressDialog(this.clickListener.adapter.view).dismiss();
		} catch (Exception e) {
			// The progress dialog is dismissed on the failure path as well as on success, and the
			// error is shown as a failed status is.
			WeShopSelectCityView.getProgressDialog(this.clickListener.adapter.view).dismiss();
			WeShopSelectCityView.showDialog(this.clickListener.adapter.view, new AlertDialog.Builder(
					WeShopSelectCityView.getActivity(this.clickListener.adapter.view))
					.setIcon(R.drawable.icon_qq)
					.setTitle(R.string.tips)
					.setMessage(e.getMessage())
					.setNeutralButton(R.string.alert_dialog_ok,
							new CityDialogNeutralListener(this)));

			e.printStackTrace();
		}
	}
}
