/*
 * Caches a row's title, summary and image views so each is found once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of a text-image list. */
final class TextImageViewHolder {
    TextView title;
    TextView summary;
    ImageView image;

    TextImageViewHolder(TextImageListAdapter adapter) {
    }
}
