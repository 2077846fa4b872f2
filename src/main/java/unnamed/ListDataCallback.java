/*
 * When a load completes, passes the list's current page data to the onPageLoaded method of the
 * list's activity.
 */
package unnamed;

import cn.zhui.client3715326.view.CListView;

public final class ListDataCallback implements OnLoadCompleteListener {
    private CListView list;

    public ListDataCallback(CListView list) {
        this.list = list;
    }

    @Override
    public void onLoadComplete() {
        CListView.getActivity(list).onPageLoaded(CListView.getPageData(list));
    }
}
