/*
 * The adapter is fixed for the holder's whole life, while item and the views are left for the
 * adapter to fill.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of a list page and the place it shows.
 */
public final class ListRowHolder {
    final CListAdapter adapter;
    PoiItem item;
    TextView title;
    TextView description;
    ImageView image;
    Button remove;

    ListRowHolder(CListAdapter adapter) {
        this.adapter = adapter;
    }
}
