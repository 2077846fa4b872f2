/*
 * Launches the given item's action from the adapter's activity with no extra data, independent of
 * the row's other half.
 */
package unnamed;

import android.view.View;

/**
 * Opens the goods item of a row's right half.
 */
final class RightItemClickListener implements View.OnClickListener {
    private final ShopHomeAdapter adapter;
    private final ShopItem item;

    RightItemClickListener(ShopHomeAdapter adapter, ShopItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
