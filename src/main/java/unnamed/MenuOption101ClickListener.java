/*
 * Toggles the menu closed, then starts the options list. isExtends is set to true, and HideAccount
 * is copied from MyApplication.hideAccount at the moment of the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.OptionListActivity;

/** The menu's options entry: closes the menu and opens the options list. */
final class MenuOption101ClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;

    MenuOption101ClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.toggle();
        adapter.activity.startActivity(new Intent(adapter.activity, OptionListActivity.class)
                .putExtra("isExtends", true).putExtra("HideAccount", MyApplication.hideAccount));
    }
}
