/*
 * Adapter that shows a list of ActionItem tabs for a CListGridImgTxtView. Each row is an inflated
 * layout whose title and arrow views are cached in a TabItemHolder tag. Binding colors the title
 * by whether its position is the view's selected tab, sets an arrow icon for order 10 or 11 and
 * attaches a TabItemClickListener to the title.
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
import cn.zhui.client3715326.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class TabListAdapter extends BaseAdapter {
	
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Package-visible so that TabItemClickListener can reach the view.
	 */
	final CListGridImgTxtView view;

    public TabListAdapter(CListGridImgTxtView view, ArrayList items) {
    	this.view = view;
    	this.items = items;
    	inflater = (LayoutInflater) CListGridImgTxtView.getBaseActivity(view)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ActionItem item = (ActionItem)items.get(position);
		View row = convertView;
        // For a null item the recycled row is returned unchanged, or null when there is none.
        if (item != null)
        {
        	
        	TabItemHolder holder = null;
            // Any row that already has a tag is taken to hold a TabItemHolder.
            if (row == null ||
                row.getTag() == null)
            {
                holder = new TabItemHolder(this);
                row = inflater.inflate(2130903089, null);
                holder.title = (TextView)row.findViewById(R.id.tab_title);
                holder.arrow = (ImageView)row.findViewById(R.id.arrow_icon);
                row.setTag(holder);
            }
            else
                holder = (TabItemHolder)row.getTag();

            // The color is set again on every bind, so a recycled row loses the color of its
            // previous position.
            if (CListGridImgTxtView.getSelectedTabIndex(view) == position)
            {
                holder.title.setTextColor(view.getResources().getColor(2131230820));
            }
            else
            {
                holder.title.setTextColor(view.getResources().getColor(2131230819));
            }
            // Orders other than 10 and 11 leave the arrow as the row last had it.
            if (item.order == 10)
            {
                holder.arrow.setImageResource(2130837515);
            }
            else if (item.order == 11)
            {
                holder.arrow.setImageResource(2130837514);
            }
            holder.title.setText(item.title);

            // Only the title gets the listener; a tap elsewhere in the row does not select the
            // tab.
            holder.title.setOnClickListener(new TabItemClickListener(this,item));
        }
        return row;
	}

}
