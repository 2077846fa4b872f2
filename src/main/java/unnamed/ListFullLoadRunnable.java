/*
 * Loads one page for CListFullView in the background and stores the result on the view. It marks
 * the view as loading, then fetches the list for the current page index and condition through
 * ApiClient. A failed status is posted to the UI handler as a single message row, and success goes
 * through postUpdate. An exception clears the loading flag and posts an error runnable.
 */
package unnamed;

import cn.zhui.client3715326.view.CListFullView;

/**
 * <p>Title: ListFullLoadRunnable</p>
 * <p>Description: 加载列表项。</p>
 */
public final class ListFullLoadRunnable implements Runnable {

    final CListFullView listFullView;

    public ListFullLoadRunnable(CListFullView view) {
        listFullView = view;
    }

    @Override
    public final void run() {
        CListFullView.setLoading(listFullView, true);
        try {
            //异步加载页面
            CListFullView.setResult(listFullView,
                    ApiClient.loadList(CListFullView.getActivity(listFullView),
                            CListFullView.getActionItem(listFullView), "", CListFullView.getPageIndex(listFullView), 0,
                            CListFullView.getCondition(listFullView)));
            CListFullView.setInitialLoad(listFullView, false);
            if (!CListFullView.getResult(listFullView).status.success) { //请求错误，显示错误提示
                final ApiResult2 result = CListFullView.getResult(listFullView).status;
                final String message = CListFullView.getResult(listFullView).status.message;
                CListFullView.getUiHandler(listFullView).post(new ListFullPostAdapterRunnable(this, result, message));
            } else {
                CListFullView.postUpdate(listFullView);
            }
        } catch (Exception e) {
            // Clearing the flag lets a later scroll start another load after an exception. Results
            // are posted to the UI handler because ListFullScrollListener starts this task on its
            // own thread.
            CListFullView.setLoading(listFullView, false);
            CListFullView.getUiHandler(listFullView).post(new ListFullErrorRunnable(this, e));
        }
    }

}
