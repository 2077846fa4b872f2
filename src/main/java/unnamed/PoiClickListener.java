package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens a place's item.
 */
final class PoiClickListener implements View.OnClickListener {
    private final Context context;
    private final PoiItem item;

    PoiClickListener(Context context, PoiItem item) {
        this.context = context;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(context, item.action, null);
    }
}
