/*
 * Caches a thumbnail row's image and text views so each is found once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a thumbnail row. */
final class ThumbHolder {
    ImageView image;
    TextView text;

    ThumbHolder(DetailThumbAdapter adapter, byte unused) {
    }
}
