/*
 * Holds a grid cell's image and title views so the cell can be filled again without looking them
 * up.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one cell of an image grid. */
final class ImageGridViewHolder {
    ImageView image;
    TextView title;

    ImageGridViewHolder(ImageGridAdapter adapter) {
    }
}
