/*
 * Title and icon views of one row, looked up once and kept; the adapter argument is unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of ItemListAdapter, kept in the row's tag. */
final class GridViewHolder {
    TextView titleView;
    ImageView iconView;

    GridViewHolder(ItemListAdapter adapter) {
    }
}
