/*
 * Bound to one grid cell and its item; on a tap the item opens itself in the adapter's activity,
 * so the listener holds no navigation logic.
 */
package unnamed;

import android.view.View;

/** A tap on an item of the image grid opens the item. */
final class GridItemClickListener2 implements View.OnClickListener {
    private final GridImageAdapter adapter;
    private final PoiItem item;

    GridItemClickListener2(GridImageAdapter adapter, PoiItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        item.open(adapter.activity);
    }
}
