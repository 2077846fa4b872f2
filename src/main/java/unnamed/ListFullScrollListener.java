/*
 * Starts the next page load for CListFullView when the user reaches the last list item. If pages
 * remain and nothing is loading, it shows the waiting view and runs the view's load task on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListFullView;

/**
 * <p>Title: ListFullScrollListener</p>
 * <p>Description: 滚动加载监听器</p>
 */
public final class ListFullScrollListener implements ScrollListener {

    private CListFullView listFullView;

    public ListFullScrollListener(CListFullView view) {
        listFullView = view;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount < totalItemCount
                && (firstVisibleItem + visibleItemCount) == totalItemCount
                && firstVisibleItem != CListFullView.getLastFirstVisible(listFullView)) {
            // The position is recorded before the page and loading checks. So reaching the end
            // while a load runs, or after the last page, does not retry until the first visible
            // index changes.
            CListFullView.setLastFirstVisible(listFullView, firstVisibleItem);
            if (CListFullView.getPageIndex(listFullView) < CListFullView.getPageCount(listFullView)
                    && !CListFullView.isLoading(listFullView)/*当前不处于加载中*/) {
                // With refreshing false, ListFullUpdateRunnable appends this page to the kept
                // items instead of clearing them.
                CListFullView.setRefreshing(listFullView, false);
                CListFullView.nextPage(listFullView);
                CListFullView.getWaitingView(listFullView).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadTask(listFullView)).start();
            }
        }
    }

}
