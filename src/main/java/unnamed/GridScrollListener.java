/*
 * Starts loading the next grid page when the user scrolls to the last item, provided more pages
 * remain and no load is running. It advances the page, shows the progress dialog and runs the
 * view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3715326.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {

    private CListGridImgTxtView gridView;

    public GridScrollListener(CListGridImgTxtView view) {
        gridView = view;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 8 of 20 items visible from index 12 gives 12 + 8 = 20, the end. A repeat
        // callback with the same first index 12 is ignored, and a grid whose items all fit on
        // screen never loads more.
        if (visibleItemCount < totalItemCount
                && (firstVisibleItem + visibleItemCount) == totalItemCount
                && firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.gridView)
                && CListGridImgTxtView.getPage(this.gridView) < CListGridImgTxtView.getPageCount(this.gridView)
                && !CListGridImgTxtView.isLoading(this.gridView)/*当前不处于加载中*/) {
            CListGridImgTxtView.setLastFirstVisible(this.gridView, firstVisibleItem);
            CListGridImgTxtView.setClearOnLoad(this.gridView, false);
            CListGridImgTxtView.nextPage(this.gridView);
            CListGridImgTxtView.getProgressDialog(this.gridView).show();
            new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
        }
    }

}
