/*
 * List adapter for the image viewer's menu, with one row per ActionItem. Rows are inflated once
 * and then reused through a ViewHolder tag. Each row's icon, label and click listener come from
 * the item's menuType: 100 goes back to the main activity, and 105 starts an ImageSourceTask.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.ImageViewerActivity;
import cn.zhui.client3715326.R;

import java.util.ArrayList;

public final class ViewerMenuAdapter extends BaseAdapter {
	/**
	 * activity supplies resources and is read by ViewerItemClickListener; context is read by
	 * HomeClickListener to start the main activity.
	 */
	final ImageViewerActivity activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the item ID.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled view is reused only when its tag is a ViewHolder. A null or different tag
		// causes a fresh inflation.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(2130903111, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.menu_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.menu_item_label);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Types other than 100 and 105 leave the row's icon, label and listener unchanged.
		switch (((ActionItem) items.get(position)).menuType) {
		case 100:
			holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(2130837617));
			holder.title.setText(activity.getResources().getString(2131165266));
			convertView.setOnClickListener(new HomeClickListener(this));
			break;
		case 105:
			holder.icon.setBackgroundDrawable(activity.getResources()
					.getDrawable(2130837625));
			holder.title.setText(activity.getResources().getString(2131165342));
			convertView.setOnClickListener(new ViewerItemClickListener(this));
			break;
		}
		return convertView;
	}
}
