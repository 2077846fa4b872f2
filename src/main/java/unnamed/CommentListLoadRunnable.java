/*
 * Fetches one page of comments on a worker thread and stores it in the comment view. Item lists
 * (type 222) and other lists use different API calls, both asking for the current page at 20 per
 * page. A failed status posts the update runnable to show the server's message. A success copies
 * the paging back, sets allLoaded and calls updateList. An exception clears loading and posts the
 * error runnable.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

public final class CommentListLoadRunnable
		implements Runnable
{
	final WeShopCommentListView view;
	
	public CommentListLoadRunnable(WeShopCommentListView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		WeShopCommentListView.setLoading(view, true);
		try
		{
			if (WeShopCommentListView.getActionItem(view).actionType == WeShopCommentListView.TYPE_ITEM_COMMENTS) {
				WeShopCommentListView.setCommentPage(view, ApiClient.getItemComments(
								WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getCurrentPage(view), 20));
			} else {
				WeShopCommentListView.setCommentPage(view, ApiClient.getComments(
								WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, WeShopCommentListView.getCurrentPage(view), 20));
			}
			if (!WeShopCommentListView.getCommentPage(view).status.success)
			{
				WeShopCommentListView.getUiHandler(view).post(new CommentListUpdateRunnable(this));
			} else
			{
				WeShopCommentListView.setCurrentPage(view, WeShopCommentListView.getCommentPage(view).paging.pageIndex);
				WeShopCommentListView.setPageCount(view, WeShopCommentListView.getCommentPage(view).paging.pageCount);
				// For example, pageIndex 3 of pageCount 3 marks the list complete, while 2 of 3
				// leaves more to load.
				if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getPageCount(view))
					WeShopCommentListView.getCommentListView(view).allLoaded = true;
				else
					WeShopCommentListView.getCommentListView(view).allLoaded = false;
				WeShopCommentListView.updateList(view);
			}
		}
		catch (Exception exception)
		{
			WeShopCommentListView.setLoading(view, false);
			WeShopCommentListView.getUiHandler(view).post(new CommentListErrorRunnable(this, exception));
		}
	}
}
