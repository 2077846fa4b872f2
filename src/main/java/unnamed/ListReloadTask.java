/*
 * Refreshes the list that the result listener holds, using the activity that list belongs to.
 */
package unnamed;

import cn.zhui.client3715326.view.CListView;

/**
 * Loads the list again from its first page after a page it opened has returned a result.
 */
final class ListReloadTask implements Runnable {
    private final ListActivityResultListener listener;

    ListReloadTask(ListActivityResultListener listener) {
        this.listener = listener;
    }

    public final void run() {
        CListView.refresh(listener.list, CListView.getActivity(listener.list));
    }
}
