/*
 * Supplies the rows of the detail page's thumbnail list, using the list stored on the detail view
 * when the adapter is built. Each row reuses a holder kept in the row view's tag, loads the
 * thumbnail image sized with dip2px, sets the caption and attaches a click listener for that row's
 * item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class DetailThumbAdapter extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * The thumbnail list taken from the view; the count and the items come straight from it.
     */
    private ArrayList items;

    public DetailThumbAdapter(CommodityDetailPageView view, BaseActivity activity) {
        this.activity = activity;
        this.inflater = ((LayoutInflater) this.activity.getSystemService("layout_inflater"));
        this.items = CommodityDetailPageView.getThumbs(view);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ThumbItem item = (ThumbItem) this.items.get(position);
        if (item != null) {
            ThumbHolder holder;
            // A recycled view without a holder tag is treated like no view, and a fresh row is
            // inflated.
            if ((convertView == null) || (convertView.getTag() == null)) {
                holder = new ThumbHolder(this, (byte) 0);
                convertView = this.inflater.inflate(2130903065, null);
                holder.image = ((ImageView) convertView.findViewById(R.id.imgThumb));
                holder.text = ((TextView) convertView.findViewById(R.id.txtThumb));
                convertView.setTag(holder);
            } else {
                holder = (ThumbHolder) convertView.getTag();
            }
            if (!item.imageUrl.equals("")) {
                // The size is 96 converted by dip2px, and it is used for both width and height of
                // the request.
                int size = AppUtils.dip2px(this.activity, 96.0F);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, size, size), holder.image, this.activity.defaultImage, size, size, null, 0);
            } else {
                // A recycled row shows neither the image nor the text of the item it held before.
                holder.image.setImageBitmap(this.activity.defaultImage);
            }
            holder.text.setText(item.text);
			// A new listener is bound on every call, so a recycled row opens its current item
			// rather than the one it showed before.
			convertView.setOnClickListener(new ThumbClickListener(this, item));
        }
        return convertView;
    }
}
