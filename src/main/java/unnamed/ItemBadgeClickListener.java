/*
 * Runs on a tap of a home grid cell and hands that cell's item to ActionLauncher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyApplication;

/** Opens a home grid item; opening the messages item (code 250) clears its badge. */
final class ItemBadgeClickListener implements View.OnClickListener {
    private final ItemAdapter adapter;
    private final ActionItem item;

    ItemBadgeClickListener(ItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        if (item.code == 250) {
            MyApplication.messageCount = 0;
            // Redraws the grid so the cleared count shows before the item's page opens.
            adapter.notifyDataSetChanged();
        }
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
