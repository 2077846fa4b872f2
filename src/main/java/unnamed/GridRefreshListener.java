/*
 * Implements ActionCallback for the grid view: each refresh hands the view's refresh source to the
 * view's refresher.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGridImgTxtView;

public final class GridRefreshListener implements ActionCallback {

    private CListGridImgTxtView gridView;

    public GridRefreshListener(CListGridImgTxtView view) {
        gridView = view;
    }

    @Override
    public final void refresh() { //执行刷新操作
        CListGridImgTxtView.getRefresher(gridView).refresh(CListGridImgTxtView.getRefreshSource(gridView));
    }

}
