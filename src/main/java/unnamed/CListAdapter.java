/*
 * Binds places to the rows of a CListView, reusing a row's inflated views through a ListRowHolder
 * kept in the row's tag. Each bind points the holder at the current place, so the remove listener,
 * created once per row, acts on whatever place the row now shows. Images load through the list's
 * activity image loader, and a tap opens the place through PoiClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListView;

/**
 * The rows of a list page: each place with its image, and a button that removes it; a tap opens
 * the place's item.
 */
public final class CListAdapter extends AbstractListAdapter {
    final CListView listView;
    final Context context;

    public CListAdapter(CListView listView, Context context, AdapterConfig config, ArrayList<PoiItem> items) {
        super(context, config, items);
        this.listView = listView;
        this.context = context;
    }

    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ListRowHolder holder;
        // The views are looked up and the remove listener attached only when a row is first
        // inflated; recycled rows take them from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem, null);
            holder = new ListRowHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.listitem_lefttext);
            holder.description = (TextView) convertView.findViewById(R.id.listitem_center);
            holder.image = (ImageView) convertView.findViewById(R.id.listitem_icon);
            holder.remove = (Button) convertView.findViewById(R.id.listitem_remove);
            holder.remove.setVisibility(View.VISIBLE);
            holder.remove.setOnClickListener(new ListRemoveClickListener(holder));
            convertView.setTag(holder);
        } else {
            holder = (ListRowHolder) convertView.getTag();
        }
        // Set again on every bind because the holder outlives the place it first showed.
        holder.item = (PoiItem) items.get(position);
        holder.title.setText(holder.item.title);
        holder.description.setText(holder.item.description);
        // The image is loaded into the row's icon through the activity's shared image loader, with
        // size arguments 0, 0 passed to getImageUrl.
        CListView.getActivity(listView).imageLoader.loadImage(context,
                ApiClient.getImageUrl(context, holder.item.imageUrl, 0, 0), holder.image, null, 0, 0, null, 0);
        // A new listener on every bind, so the tap opens the place the row shows now.
        convertView.setOnClickListener(new PoiClickListener(CListView.getActivity(listView), holder.item));
        return convertView;
    }
}
