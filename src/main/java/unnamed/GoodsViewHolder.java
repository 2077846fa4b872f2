/*
 * Row views cached once per inflated row, so binding a recycled row needs no lookups; the
 * constructor's arguments are unused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of GalleryBannerAdapter, kept in the row's tag. */
final class GoodsViewHolder {
    ImageView icon;
    TextView title;
    TextView price;
    TextView originalPrice;

    GoodsViewHolder(GalleryBannerAdapter adapter, byte unused) {
    }
}
