/*
 * Watches the shop list's scrolling. While the list moves, it hides the search cursor and, if the
 * search box is empty, restores the hint and icon. When the last row comes into view, it starts
 * loading the next page on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollListener
{
	private WeShopAroundView aroundView;

	public AroundScrollListener(WeShopAroundView view)
	{
		aroundView = view;
	}

	@Override
	public final void onScroll(int firstItem, int visibleItems, int totalItems)
	{
		ApiClient.log("AppDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(aroundView).getScrollState());
		// A scroll state above zero means the list is moving, not idle.
		if(WeShopAroundView.getScrollListener(aroundView).getScrollState() > 0)
		{
			WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
			if(WeShopAroundView.getSearchInput(aroundView).getText().toString().equals(""))
			{
				WeShopAroundView.getSearchInput(aroundView).setHint(2131165702);
				WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
			}
		}
		// Example: 10 rows with 6 shown from row 4 gives 4 + 6 = 10, the end. A list that fits on
		// screen never loads more, and remembering firstItem stops repeated callbacks at the same
		// spot from loading twice.
		if(visibleItems < totalItems && firstItem + visibleItems == totalItems && firstItem != WeShopAroundView.getLastFirstItem(aroundView))
		{
			WeShopAroundView.setLastFirstItem(aroundView, firstItem);
			// Nothing loads past the last page or while a load is running.
			if(WeShopAroundView.getPage(aroundView) < WeShopAroundView.getPageCount(aroundView))
			{
				if(!WeShopAroundView.isLoading(aroundView))
				{
					WeShopAroundView.nextPage(aroundView);
					(new Thread(WeShopAroundView.getLoadTask(aroundView))).start();
				}
			}
		}
	}
}
