/*
 * Loads the next page of a CListGridView when its list is scrolled to the end. Only onScroll does
 * work. It reads and updates paging state kept on the view through static accessors, shows the
 * view's loading dialog and runs the view's fetch task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3715326.view.CListGridView;

public final class EndlessScrollListener implements AbsListView.OnScrollListener {

	public EndlessScrollListener(CListGridView view) {
		this.view = view;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	private CListGridView view;
	
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The list must overflow the screen and its last item must be visible. For example, first
		// 10, visible 5, total 15 passes, while 5 visible of 5 total does not.
		if (visibleItemCount < totalItemCount && visibleItemCount + firstVisibleItem == totalItemCount)
		{
			// Scroll callbacks repeat for the same position, so the recorded first-visible index
			// lets one arrival at the end start at most one fetch.
			if (firstVisibleItem != CListGridView.getLastFirstVisible(this.view))
			{
				CListGridView.setLastFirstVisible(this.view, firstVisibleItem);
		        // A fetch starts only while pages remain and no load is running.
		        if (CListGridView.getPageIndex(this.view) < CListGridView.getPageCount(this.view) &&  !CListGridView.isLoading(this.view))
		        {
		        	CListGridView.setResetPending(this.view, false);
		        	CListGridView.advancePage(this.view);
		        	CListGridView.getLoadingDialog(this.view).show();
		            new Thread(CListGridView.getFetchTask(this.view)).start();
		        }
				
			}
		}

	}

}
