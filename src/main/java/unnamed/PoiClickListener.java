/*
 * Hands the item's single action (not its actions list) to ActionLauncher with request code 60234,
 * so the result returns to the launching context's activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Opens a place's item for result 60234, on which a list page loads again.
 */
final class PoiClickListener implements View.OnClickListener {
    private final Context context;
    private final PoiItem item;

    PoiClickListener(Context context, PoiItem item) {
        this.context = context;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(context, item.action, null, 60234);
    }
}
