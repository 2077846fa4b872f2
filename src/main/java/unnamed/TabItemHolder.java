/*
 * Caches a row's title and arrow views so they are found once per row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of TabListAdapter, kept in the row's tag. */
final class TabItemHolder {
    TextView title;
    ImageView arrow;

    TabItemHolder(TabListAdapter adapter) {
    }
}
