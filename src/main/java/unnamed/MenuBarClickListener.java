/*
 * Click handler for menu type 102: calls the menu bar's more-callback through the adapter's
 * menuBar, and does nothing when no callback is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.BaseMenuBar;

final class MenuBarClickListener implements View.OnClickListener {

    private MenuAdapter adapter;

    MenuBarClickListener(MenuAdapter menuAdapter) {
        adapter = menuAdapter;
    }

    @Override
    public final void onClick(View view) {
        if (BaseMenuBar.getMoreCallback(adapter.menuBar) != null) {
            BaseMenuBar.getMoreCallback(adapter.menuBar).onMore();
        }
    }

}
