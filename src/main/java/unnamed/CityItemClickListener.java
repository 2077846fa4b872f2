/*
 * Handles a tap on a row of the city picker, whose list starts with one row per city chosen at
 * earlier levels and then lists the current level's choices. A row at or past the level index is a
 * choice: below level 2 it loads that city's children on a thread, and at level 2 it ends the pick
 * and returns the chosen path. Rows before it lead back.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3715326.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
	
	final CityListAdapter adapter;
	
	final int position;
	
	CityItemClickListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		
		WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
		// Example: at level 0 every row is a choice; at level 1 row 0 is the earlier city and rows
		// from 1 on are choices; at level 2 rows 0 and 1 are earlier cities.
		if (this.position >= WeShopSelectCityView.getLevel(this.adapter.view)) {
			
			if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
				new Thread(new CityListLoader(this)).start();
				// The loader closes the progress dialog when it is done; till then the dialog holds off
				// further taps.
				return;
			} else {
				// The chosen city completes the path, and the path goes back under "preCity" with
				// result 10000, which CitySelectResultListener forwards down the chain of picker
				// screens.
				WeShopSelectCityView.getPreCities(this.adapter.view).add(this.adapter.cities.get(this.position));
				
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelableArrayList("preCity",
						WeShopSelectCityView.getPreCities(this.adapter.view));
				intent.putExtras(bundle);
				WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000,
						intent);
				WeShopSelectCityView.getActivity(this.adapter.view).finish();
			}
		} else if (this.position == 1) {
			
			// Row 1 (only a leading row at level 2) just closes this screen, going back one level.
			WeShopSelectCityView.getActivity(this.adapter.view).finish();
		} else if (this.position == 0) {
			
			// Row 0 at level 2 sets result 10001, so CitySelectResultListener on the level below
			// closes that screen as well; at level 1 this screen simply closes.
			if (WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
				WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
			}
			
			WeShopSelectCityView.getActivity(this.adapter.view).finish();
		}

		WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
	}
}
