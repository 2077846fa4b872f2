/*
 * Merges the last fetched comment page into the shared list on the UI thread and ends the loading
 * state. A refresh empties the list first. Later pages only notify the existing adapter, while
 * page 1 builds a new adapter over the list and installs it on the list view.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

public final class CommentListAppendRunnable
		implements Runnable
{
	private WeShopCommentListView view;

	public CommentListAppendRunnable(WeShopCommentListView view)
	{
		this.view = view;
	}

	@Override
	public final void run()
	{
		// In refresh mode the page replaces the content, so it is not appended after the old
		// items.
		if (WeShopCommentListView.isRefreshing(view))
			WeShopCommentListView.getCommentList(view).clear();
		// On an empty page nothing is added; the adapter is only told of a list a refresh cleared,
		// and loading is still cleared below.
		if (WeShopCommentListView.getCommentPage(view).comments.size() > 0)
		{
			for (Comment comment : WeShopCommentListView.getCommentPage(view).comments)
				WeShopCommentListView.getCommentList(view).add(comment);
			// currentPage was set from the reply's pageIndex by the load runnable before this was
			// posted.
			if (WeShopCommentListView.getCurrentPage(view) > 1)
				WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
			else
			{
				WeShopCommentListView.setCommentAdapter(view, new CommentListAdapter(view, WeShopCommentListView.getActivity(view),
								WeShopCommentListView.getAdapterConfig(view), WeShopCommentListView.getCommentList(view)));
				WeShopCommentListView.getCommentListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
			}
		} else if (WeShopCommentListView.getCommentAdapter(view) != null)
			WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
		WeShopCommentListView.setLoading(view, false);
	}
}
