/*
 * Adapter for a row of tab buttons built from ActionItems. It inflates titlebar_button views and
 * keeps their title and icon views in a GridViewHolder stored as the view tag. The row at the
 * grid's selected index is drawn black and all others dark gray, and each title gets an
 * ItemClickListener2 so a tap switches the grid's current action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListGridView;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter
{
	final CListGridView gridView;
	private ArrayList list;
	private LayoutInflater inflater;

	public ItemListAdapter(CListGridView cgView, ArrayList items)
	{
		this.gridView = cgView;
		this.list = items;
		this.inflater  = (LayoutInflater) CListGridView.getActivity(cgView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount()
	{
		return this.list.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.list.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		GridViewHolder viewHolder;
		ActionItem actionItem = (ActionItem)this.list.get(position);

		// A null item gets an empty row of its own; untagged, it is not reused for an item.
		if(actionItem == null)
		{
			return this.inflater.inflate(R.layout.titlebar_button, null);
		}

		// A view with no holder tag, such as a null item's row, is never reused here; a new tagged
		// row is inflated in its place.
		if(convertView == null || convertView.getTag() == null)
		{
			viewHolder = new GridViewHolder(this);
			convertView = this.inflater.inflate(R.layout.titlebar_button, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.titlebar_text);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.titlebar_left_icon);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (GridViewHolder) convertView.getTag();
		}
		
		// The color is set on every bind, so a recycled row never keeps the selected color. For
		// example, selected index 2 makes only position 2 black.
		if(CListGridView.getSelectedIndex(gridView) == position)
		{
			viewHolder.titleView.setTextColor(gridView.getResources().getColor(R.color.black));
		}
		else
		{
			viewHolder.titleView.setTextColor(gridView.getResources().getColor(R.color.dark_gray));
		}
		
		// Only icon types 10 and 11 set an icon. Any other type clears the icon a recycled row may
		// still show.
		if(actionItem.order == 10)
		{
			viewHolder.iconView.setImageResource(R.drawable.order_added);
		}
		else if(actionItem.order == 11)
		{
			viewHolder.iconView.setImageResource(R.drawable.order_added_inverted);
		}
		else
		{
			viewHolder.iconView.setImageDrawable(null);
		}
		viewHolder.titleView.setText(actionItem.title);
		// A new listener replaces the one left on a recycled row, so a tap always uses this
		// position's item.
		viewHolder.titleView.setOnClickListener(new ItemClickListener2(this, actionItem));

		return convertView;
	}
}
