/*
 * Implements ItemCallback for the image-text grid: each dispatch asks CListGridImgTxtView to
 * reload its grid.
 */
package unnamed;

import cn.zhui.client3715326.view.CListGridImgTxtView;

public final class GridLoadingListener implements ItemCallback {

    private CListGridImgTxtView gridView;

    public GridLoadingListener(CListGridImgTxtView view) {
        gridView = view;
    }

    @Override
    public final void dispatch() {
        CListGridImgTxtView.reloadGrid(this.gridView);
    }

}
