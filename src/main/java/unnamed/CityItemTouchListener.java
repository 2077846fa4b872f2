/*
 * Gives a city row pressed feedback: on touch down it takes the pressed colour, and on any action
 * other than down and move, such as up or cancel, it takes a resting colour chosen by picker level
 * and row position. Move events leave the colour as it is.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopSelectCityView;

final class CityItemTouchListener implements View.OnTouchListener {
	
	private CityListAdapter adapter;
	
	private int position;
	
	CityItemTouchListener(CityListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			v.setBackgroundColor(v.getResources().getColor(
					R.color.city_bg_color3));
			
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			
		} else {
			// Touch ended: restore the row's normal background.
			switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
			case 1:
				if (this.position == 0)
					v.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(this.adapter.view)
									.getString(R.color.city_bg_color2)));
				else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			case 2:
				if (this.position == 0)
					v.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(this.adapter.view)
									.getString(R.color.city_bg_color2)));
				else if (this.position == 1) {
					// The colour string's "#ff" alpha is replaced with "#7f", so a value like
					// "#ff3366cc" becomes "#7f3366cc", roughly half opacity; this only works when
					// the resource text starts with "#ff".
					v
							.setBackgroundColor(Color
									.parseColor(WeShopSelectCityView.getActivity(this.adapter.view)
											.getString(R.color.city_bg_color2)
											.replace("#ff", "#7f")));
				} else {
					v.setBackgroundColor(Color.WHITE);
				}
				break;
			case 0:
			default:
				v.setBackgroundColor(Color.WHITE);
			}

		}

		// Returning false leaves the touch unconsumed, so the row still receives the click that
		// CityItemClickListener handles.
		return false;
	}
}
