/*
 * Backs the city picker list: each row shows a CityItem name, gets a touch listener for pressed
 * colour and a click listener that navigates, and is coloured by the picker level. Rows are
 * recycled through a CityItemViewHolder kept in the view tag. The cities list is shared with
 * CityItemClickListener and CityListLoader, which read it by position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {

	final WeShopSelectCityView view;

	private LayoutInflater inflater;

	/**
	 * Holds CityItem elements; the constructor replaces the initial empty list with the caller's
	 * list reference itself, not a copy.
	 */
	public ArrayList cities = new ArrayList();

	public CityListAdapter(WeShopSelectCityView cityView, Context context,
			ArrayList cities) {
		this.view = cityView;
		this.cities = cities;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));

	}

	@Override
	public final int getCount() {
		return this.cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View cityItemView,
			ViewGroup parent) {
		CityItem item = (CityItem) this.cities.get(position);
		// For a null entry nothing is bound and the given convertView is returned as is, which is
		// null when no view was recycled.
		if (item != null) {

			CityItemViewHolder holder;
			
			// The tag type is checked before the cast, so a recycled view without a
			// CityItemViewHolder gets replaced by a freshly inflated row.
			if ((cityItemView != null) && (cityItemView.getTag() != null) && (cityItemView.getTag() instanceof CityItemViewHolder)) {
				holder = (CityItemViewHolder)cityItemView.getTag();
				
			} else {
				
				holder = new CityItemViewHolder(this, (byte) 0);
				
				cityItemView = inflater.inflate(R.layout.city_item, null);
				
				holder.nameText = (TextView) cityItemView.findViewById(R.id.city_name);
				
				cityItemView.setTag(holder);
			}

			// An empty name skips setText, so a recycled row keeps whatever text it showed before.
			if (!item.name.equals("")) {
				holder.nameText.setText(item.name);
			}

			// Listeners are created on each bind because a recycled row may now stand at a
			// different position.
			cityItemView
					.setOnTouchListener(new CityItemTouchListener(this, position));
			
			// The leading rows lead back to the previously chosen levels and are highlighted.
			switch (WeShopSelectCityView.getLevel(this.view)) {
			case 1:
				if (position == 0)
					cityItemView.setBackgroundResource(R.color.city_bg_color2);
				else {
					cityItemView.setBackgroundResource(R.color.city_bg_color1);
				}

				break;
			case 2:
				if (position == 0)
					cityItemView.setBackgroundResource(R.color.city_bg_color2);
				else if (position == 1) {
					// Half-transparent variant of the highlight colour.
					cityItemView
							.setBackgroundColor(Color
									.parseColor(WeShopSelectCityView.getActivity(this.view)
											.getString(R.color.city_bg_color2)
											.replace("#ff", "#7f")));
				} else {
					cityItemView.setBackgroundResource(R.color.city_bg_color1);
				}

				break;
			// Level 0, like any level other than 1 and 2, has no leading rows, so every row gets
			// the plain background.
			default:
				cityItemView.setBackgroundResource(R.color.city_bg_color1);
				break;
			}

			cityItemView
					.setOnClickListener(new CityItemClickListener(this, position));
		}

		return cityItemView;
	}
}
