/*
 * Adapter for a row of text tabs, one ActionItem per position. Each row shows the item's title, a
 * colour marking whether its position is the gallery's selected tab, and an order image picked by
 * the item's order value. Each title gets a GalleryTextClickListener, which makes that item the
 * gallery's action item and reloads the gallery. The items list is the one passed in, so the owner
 * must call notifyDataSetChanged after changing it.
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
import cn.zhui.client3715326.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryTextAdapter extends BaseAdapter {
    final CListGalleryView gallery;
    private ArrayList items;
    private LayoutInflater inflater;

    public GalleryTextAdapter(CListGalleryView gallery, ArrayList items) {
        this.gallery = gallery;
        this.items = items;
        inflater = (LayoutInflater) CListGalleryView.getActivity(gallery).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        TextTitleHolder holder;
        final ActionItem item = (ActionItem) items.get(position);
        // A null item gets an empty row of its own; untagged, it is not reused for an item.
        if (item != null) {
            // view box
            if (convertView != null && convertView.getTag() != null) {
                // Any tagged convertView is taken as a TextTitleHolder; only non-null items tag
                // their rows here.
                holder = (TextTitleHolder) convertView.getTag();
            } else {
                holder = new TextTitleHolder(this);
                convertView = inflater.inflate(R.layout.gallery_text_title_dow, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.orderImage = (ImageView) convertView.findViewById(R.id.order_img);
                convertView.setTag(holder);
            }

            // The colour is set on every bind, so a recycled row does not keep another tab's
            // selected colour.
            if (CListGalleryView.getSelectedTab(gallery) == position) {
                holder.name.setTextColor(gallery.getResources().getColor(R.color.text_color_selected));
            } else {
                holder.name.setTextColor(gallery.getResources().getColor(R.color.text_color_normal));
            }

            // Order 10 and 11 each pick one of the two order images. Other values clear the image
            // a recycled row may still show.
            if (item.order == 10) {
                holder.orderImage.setImageResource(R.drawable.order_added);
            } else if (item.order == 11) {
                holder.orderImage.setImageResource(R.drawable.order_added_inverted);
            } else {
                holder.orderImage.setImageDrawable(null);
            }
            holder.name.setText(item.title);
            // A new listener is set on every bind, replacing the one a recycled row had for a
            // different item.
            holder.name.setOnClickListener(new GalleryTextClickListener(this, item));
        } else {
            convertView = inflater.inflate(R.layout.gallery_text_title_dow, null);
        }
        return convertView;
    }
}
