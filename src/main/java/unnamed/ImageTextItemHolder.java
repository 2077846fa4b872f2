/*
 * Keeps a row's image, title and description views so the adapter can fill the row again without
 * looking them up.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of ImageTextGridAdapter, kept in the row's tag. */
final class ImageTextItemHolder {
    ImageView image;
    TextView title;
    TextView description;

    ImageTextItemHolder(ImageTextGridAdapter adapter, byte unused) {
    }
}
