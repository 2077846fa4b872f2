/*
 * Runs on the thread that ListRemoveClickListener starts, so the request stays off the UI thread.
 * Every outcome is posted to the list view's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.CListView;

/**
 * Asks the server to remove a row's place from its list; the row goes once the server has
 * removed it, otherwise the server's message shows.
 */
final class ListHolder implements Runnable {
    final ListRemoveClickListener listener;

    ListHolder(ListRemoveClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        final CListView view = listener.owner.adapter.listView;
        String message;
        try {
            ApiResult2 status = ApiClient.executeAction(listener.owner.adapter.context, "/list/ListRemove", 1,
                    "&SourceID=" + CListView.getActionItem(view).sourceId + "&ItemID=" + listener.owner.item.id,
                    "", null, true).status;
            if (status.success) {
                CListView.getUiHandler(view).post(new ListRemoveTask(this));
                return;
            }
            message = status.message;
        } catch (Exception e) {
            // A request that throws shows its exception message in place of a server message.
            message = e.getMessage();
        }
        final String text = message;
        // The toast is posted because it has to be shown from the UI thread, not from this one.
        CListView.getUiHandler(view).post(() -> Toast.makeText(listener.owner.adapter.context, text,
                Toast.LENGTH_SHORT).show());
    }
}
