/*
 * Holds a gallery banner row's image and two texts; the constructor keeps none of its arguments.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of GalleryBannerAdapter, kept in the row's tag. */
final class BannerViewHolder {
    ImageView image;
    TextView title;
    TextView info;

    BannerViewHolder(GalleryBannerAdapter adapter, byte unused) {
    }
}
