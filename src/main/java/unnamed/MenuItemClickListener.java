/*
 * Toggles the menu bar first, which closes it, then hands the item to ActionLauncher in the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/** Closes the menu and opens its item. */
final class MenuItemClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;
    private final ActionItem item;

    MenuItemClickListener(MenuAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
