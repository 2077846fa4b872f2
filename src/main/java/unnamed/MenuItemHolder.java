/*
 * Keeps an entry's icon and label views so the entry can be filled again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one menu bar entry. */
final class MenuItemHolder {
    ImageView icon;
    TextView label;

    MenuItemHolder(MenuAdapter adapter) {
    }
}
