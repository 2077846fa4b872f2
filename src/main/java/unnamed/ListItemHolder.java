/*
 * Holds the views of one inflated list row so the adapter can rebind them without looking them up
 * again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.view.MListView;

public final class ListItemHolder {
	ImageView icon;
	TextView titleView;
	TextView countView;
	TextView summaryView;
	TextView timeView;
	ImageView arrowIcon;
	TextView extraView;
	
	ListItemHolder(MListView listView) {
		
	}
}
