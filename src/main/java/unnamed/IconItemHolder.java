/*
 * Holds a row's views so the adapter finds them through the row's tag without searching the row
 * again each time it shows it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of one row of ImageTextGridAdapter, kept in the row's tag. */
final class IconItemHolder {
    ImageView picture;
    TextView title;
    RelativeLayout bottomTag;
    TextView category;
    TextView price;
    TextView oldPrice;
    /** The colour of the tag style, behind the category. */
    int tagColor;

    IconItemHolder(ImageTextGridAdapter adapter, byte unused) {
    }
}
