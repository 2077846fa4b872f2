/*
 * Renders shop items as list rows for the list view. A row is inflated once and then reused
 * through a holder stored in its tag. Each bind shows the first image, the title and the
 * description when present, hides the other fields, and attaches a click listener that launches
 * the item's action. ListUpdateTask swaps the items field directly before notifying the adapter.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.MListView;

import java.util.List;

public final class ListItemAdapter extends AbstractListAdapter {
	private BaseActivity activity;
	final MListView listView;

	private LayoutInflater inflater = null;

	/**
	 * getCount and getItem read this field, so replacing it changes what the list shows after the
	 * next notify.
	 */
	List items;

	public ListItemAdapter(MListView view, BaseActivity _activity,
			AdapterConfig _adapterConfig, List _items) {
		super(_activity, _adapterConfig, _items);
		listView = view;
		activity = _activity;
		inflater = LayoutInflater.from(_activity);
		items = _items;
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
		// The position serves as the id, so ids match items only while the list order is
		// unchanged.
		return position;
	}

	@Override
	protected final View getItemView(int index, View convertView,
			ViewGroup parent) {
		ShopItem si = (ShopItem) items.get(index);

		ListItemHolder holder;
		// Recycled rows already carry a holder in their tag, so the findViewById lookups run once
		// per inflated row.
		if (convertView == null) {
			holder = new ListItemHolder(listView);
			convertView = inflater.inflate(R.layout.listitem, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.listitem_icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.listitem_lefttext);
			holder.countView = (TextView) convertView
					.findViewById(R.id.listitem_description);
			holder.summaryView = (TextView) convertView
					.findViewById(R.id.listitem_center);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.listitem_time);
			holder.arrowIcon = (ImageView) convertView
					.findViewById(R.id.listitem_arrowicon);
			holder.extraView = (TextView) convertView
					.findViewById(R.id.listitem_message);
			convertView.setTag(holder);
		} else {
			holder = (ListItemHolder) convertView.getTag();
		}

		// Requires images to have at least one entry, and an empty first entry hides the icon.
		if (!si.images.get(0).equals("")) // 取得第一张图片
		{
			holder.icon.setVisibility(View.VISIBLE);
			// The icon is requested as a square whose side AppUtils.dip2px derives from 95.
			final int picwidth = AppUtils.dip2px(activity, 95.0F);
			final int picheight = picwidth;
			activity.imageLoader.loadImage(
					activity,
					ApiClient.getImageUrl(activity, si.images.get(0), picwidth,
							picheight), holder.icon, activity.defaultImage,
					picwidth, picheight, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}

		if (!si.title.equals(""))
			// 标题
		{
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(Html.fromHtml(si.title));
		} else {
			holder.titleView.setVisibility(View.GONE);
		}

		// Title and image are tested against empty strings, but description is tested for null.
		if (si.description != null)
		// 描述
		{
			holder.summaryView.setVisibility(View.VISIBLE);
			holder.summaryView.setText(si.description.getText());
		} else {
			holder.summaryView.setVisibility(View.GONE);
		}

		// Hiding these fields on every bind keeps a reused row from showing values left by a
		// previous item.
		holder.countView.setVisibility(View.GONE);

		holder.timeView.setVisibility(View.GONE);

		holder.arrowIcon.setVisibility(View.GONE);

		holder.extraView.setVisibility(View.GONE);

		// A new listener on each bind ties the click to the item that the recycled row now shows.
		convertView.setOnClickListener(new ListItemClickListener(this,si));
		return convertView;
	}
}
