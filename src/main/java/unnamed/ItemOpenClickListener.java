/*
 * Holds the grid's adapter and one item; on click it passes the adapter's activity and the item to
 * ActionLauncher, with no extra argument.
 */
package unnamed;

import android.view.View;

/** Opens a home grid item. */
final class ItemOpenClickListener implements View.OnClickListener {
    private final ItemAdapter adapter;
    private final ActionItem item;

    ItemOpenClickListener(ItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
