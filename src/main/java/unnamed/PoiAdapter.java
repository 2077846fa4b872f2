/*
 * Binds the PoiItem rows of a full list to the listitem layout with title, description and image.
 * Each bind sets a fresh click listener that opens the row's item with request code 60234.
 * Elements must be PoiItems or their subclasses.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListFullView;

/**
 * The places of a full list: title, description and image; a tap opens the place's item.
 */
public final class PoiAdapter extends AbstractListAdapter {
    private final BaseActivity activity;

    public PoiAdapter(CListFullView view, BaseActivity activity, AdapterConfig config, ArrayList items) {
        super(activity, config, items);
        this.activity = activity;
    }

    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only without a recycled view; all texts, the image and the
        // listener are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.listitem, null);
        }
        // The cast accepts PoiItem and subclasses such as PoiLoadingItem; any other element throws
        // ClassCastException.
        PoiItem item = (PoiItem) items.get(position);
        ((TextView) convertView.findViewById(R.id.listitem_lefttext)).setText(item.title);
        ((TextView) convertView.findViewById(R.id.listitem_center)).setText(item.description);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 0, 0),
                (ImageView) convertView.findViewById(R.id.listitem_icon), activity.defaultImage, 0, 0, null, 0);
        // Replacing the listener on every bind keeps a recycled row from opening the item it
        // showed before.
        convertView.setOnClickListener(new PoiClickListener(activity, item));
        return convertView;
    }
}
