package unnamed;

import android.content.Intent;

import cn.zhui.client3715326.view.CListView;

public final class ListActivityResultListener implements ActivityResultCallback {
    final CListView list;

    private ActionItem item;

    public ListActivityResultListener(CListView list, ActionItem item)
    {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to request 60234, which a row's page (PoiClickListener) and ContentOpenTask's
        // mode 1 use, and only for items with code 261.
        if (requestCode == 60234 && item.code == 261)
        {
            // Old rows are cleared and shown empty before the background reload starts.
            CListView.getListAdapter(list).items.clear();
            CListView.getListAdapter(list).notifyDataSetChanged();
            new Thread(new ListReloadTask(this)).start();
        }
    }
}
