/*
 * Caches a menu row's icon and title views so each is found once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** A row of the image viewer's menu. */
final class ViewHolder {
    ImageView icon;
    TextView title;

    ViewHolder(ViewerMenuAdapter adapter) {
    }
}
