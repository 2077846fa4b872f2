package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopSelectCityView;

/**
 * Press feedback for city rows. Touch down (action 0) shows the pressed colour; move (action 2)
 * changes nothing.
 */
final class CityItemTouchListener implements View.OnTouchListener {
	
	private CityListAdapter adapter;
	
	private int position;
	
	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		
		if (paramMotionEvent.getAction() == 0) {
			
			paramView.setBackgroundColor(paramView.getResources().getColor(
					R.color.city_bg_color3));
			
		} else if (paramMotionEvent.getAction() == 2) {
			
		} else {
			// Touch ended: restore the row's normal background.
			switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
			case 1:
				if (this.position == 0)
					paramView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(this.adapter.view)
									.getString(R.color.city_bg_color2)));
				else {
					// -1 is opaque white as an ARGB int.
					paramView.setBackgroundColor(-1);
				}
				break;
			case 2:
				if (this.position == 0)
					paramView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(this.adapter.view)
									.getString(R.color.city_bg_color2)));
				else if (this.position == 1) {
					paramView
							.setBackgroundColor(Color
									.parseColor(WeShopSelectCityView.getActivity(this.adapter.view)
											.getString(R.color.city_bg_color2)
											.replace("#ff", "#7f")));
				} else {
					paramView.setBackgroundColor(-1);
				}
				break;
			case 0:
			default:
				paramView.setBackgroundColor(-1);
			}

		}

		// Returning false leaves the event unconsumed, so the click listener still runs.
		return false;
	}
}
