/*
 * Toggles the menu bar, then finishes the adapter's activity.
 */
package unnamed;

import android.view.View;

/** The menu's back entry: closes the menu and the page. */
final class MenuOption105ClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;

    MenuOption105ClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
        adapter.activity.finish();
    }
}
