/*
 * ActionCallback for CListFullView: each refresh call goes straight to CListFullView.refreshView,
 * which ListFullUpdateRunnable also calls after merging a page.
 */
package unnamed;

import cn.zhui.client3715326.view.CListFullView;

/**
 * <p>Title: ListFullRefreshListener</p>
 * <p>Description: 列表项刷新处理</p>
 */
public final class ListFullRefreshListener implements ActionCallback {

    private CListFullView listFullView;

    public ListFullRefreshListener(CListFullView view) {
        listFullView = view;
    }

    @Override
    public final void refresh() {
        CListFullView.refreshView(listFullView);
    }

}
