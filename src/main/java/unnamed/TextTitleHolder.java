/*
 * Caches a row's name and order image views so each is found once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of GalleryTextAdapter, kept in the row's tag. */
final class TextTitleHolder {
    TextView name;
    ImageView orderImage;

    TextTitleHolder(GalleryTextAdapter adapter) {
    }
}
