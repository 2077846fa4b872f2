/*
 * Refresh listener that asks CListView to refresh the list, passing the list's own activity.
 */
package unnamed;

import cn.zhui.client3715326.view.CListView;

public final class ListRefreshCallback implements OnRefreshListener {
    private CListView list;

    public ListRefreshCallback(CListView list) {
        this.list = list;
    }

    @Override
    public void onRefresh() {
        CListView.refresh(list, CListView.getActivity(list));
    }
}
