/*
 * Holds the name view of a city row; the constructor ignores its arguments.
 */
package unnamed;

import android.widget.TextView;

/**
 * The name view of one city row.
 */
final class CityItemViewHolder {
    TextView nameText;

    CityItemViewHolder(CityListAdapter adapter, byte unused) {
    }
}
