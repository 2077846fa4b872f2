/*
 * Holds the adapter and the tapped item; on click, the item opens itself in the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

/** A tap on an item of the image-text grid opens the item. */
final class ItemImageClickListener implements View.OnClickListener {
    private final ImageTextGridAdapter adapter;
    private final PoiItem item;

    ItemImageClickListener(ImageTextGridAdapter adapter, PoiItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        item.open(adapter.activity);
    }
}
