/*
 * Scroll handler that loads the next list page on a new thread once the last row comes into view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListView;

public final class ScrollLoadListener implements ScrollListener
{
	private CListView listView;
	
	public ScrollLoadListener(CListView clistView)
	{
		this.listView = clistView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem,int visibleItemCount, int totalItemCount)
	{
		// This fires only when the list is longer than the screen, the last row is visible and the
		// first visible row differs from the last trigger. For example, with 10 of 30 rows visible
		// it fires when the first is 20.
		if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListView.getLastFirstVisible(this.listView))
		{
			CListView.setLastFirstVisible(this.listView, firstVisibleItem);
			// No load starts past the last page or while another load is running.
			if(CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView) && !CListView.isLoading(this.listView))
			{
				CListView.setRefreshing(this.listView, false);
				CListView.nextPage(this.listView);
				CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoadTask(this.listView)).start();
			}
		}
	}
}
