/*
 * ItemCallback for CListFullView whose dispatch asks the view to reload its list;
 * ListFullLoadingListener2 behaves the same way.
 */
package unnamed;

import cn.zhui.client3715326.view.CListFullView;

/**
 * <p>Title: ListFullLoadingListener</p>
 * <p>Description: 列表项加载处理</p>
 */
public final class ListFullLoadingListener implements ItemCallback {

    private CListFullView listFullView;

    public ListFullLoadingListener(CListFullView view) {
        listFullView = view;
    }

    @Override
    public final void dispatch() {
        CListFullView.reloadList(listFullView);
    }

}
