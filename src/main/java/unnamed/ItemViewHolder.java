package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** Views of one home grid cell. */
final class ItemViewHolder {
    ImageView icon;
    TextView title;
    TextView badge;

    ItemViewHolder(ItemAdapter adapter) {
    }
}
