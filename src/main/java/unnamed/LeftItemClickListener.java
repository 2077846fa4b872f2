/*
 * Opens the action stored on the goods item, not the item itself, through ActionLauncher in the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the goods item of a row's left half.
 */
final class LeftItemClickListener implements View.OnClickListener {
    private final ShopHomeAdapter adapter;
    private final ShopItem item;

    LeftItemClickListener(ShopHomeAdapter adapter, ShopItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
