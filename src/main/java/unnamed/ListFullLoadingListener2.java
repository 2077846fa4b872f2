/*
 * ItemCallback for CListFullView whose dispatch asks the view to reload its list, with the same
 * behaviour as ListFullLoadingListener.
 */
package unnamed;

import cn.zhui.client3715326.view.CListFullView;

/**
 * <p>Title: ListFullLoadingListener2</p>
 * <p>Description: 列表项加载处理</p>
 */
public final class ListFullLoadingListener2 implements ItemCallback {

    private CListFullView listFullView;

    public ListFullLoadingListener2(CListFullView view) {
        listFullView = view;
    }

    @Override
    public final void dispatch() {
        CListFullView.reloadList(listFullView);
    }

}
