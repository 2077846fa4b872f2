/*
 * Switches the comment list between all comments and the user's own, loading page 1 of the chosen
 * set at 20 per page on a worker thread. A successful non-empty page replaces the shared comment
 * list and, when an adapter exists, posts CommentLoadSuccessTask. An empty page restores the
 * unfiltered params and posts a toast. The self-only flag changes only after the fetch returns, so
 * an exception leaves it as it was.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentLoadTask implements Runnable
{
	final WeShopCommentListView commentList;

	public CommentLoadTask(WeShopCommentListView view)
	{
		commentList = view;
	}

	@Override
	public final void run()
	{
		try
		{
			CommentPage page;
			// The flag gives the current mode, and each run loads the other one.
			if(WeShopCommentListView.isSelfOnly(commentList))
			{
				WeShopCommentListView.getActionItem(commentList).actionParam = WeShopCommentListView.getBaseParams(commentList);
				page = ApiClient.getComments(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getActionItem(commentList).actionParam, 1, 20);
				WeShopCommentListView.setSelfOnly(commentList, false);
			}else
			{
				// Example: base params "a=1&b=2" become "a=1&b=2&self=1" for the own-comments
				// mode.
				WeShopCommentListView.getActionItem(commentList).actionParam = WeShopCommentListView.getBaseParams(commentList) + "&self=1";
				page = ApiClient.getComments(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getActionItem(commentList).actionParam, 1, 20);
				WeShopCommentListView.setSelfOnly(commentList, true);
			}
			if(page.status.success)
			{
				WeShopCommentListView.setPageCount(commentList, page.paging.pageCount);
				WeShopCommentListView.setCurrentPage(commentList, page.paging.pageIndex);
				// Example: page 3 of 3 marks the list as fully loaded, and page 1 of 3 does not.
				if(WeShopCommentListView.getCurrentPage(commentList) == WeShopCommentListView.getPageCount(commentList))
					WeShopCommentListView.getCommentListView(commentList).allLoaded = true;
				else
					WeShopCommentListView.getCommentListView(commentList).allLoaded = false;
				if(page.comments.size() > 0)
				{
					// The list is cleared only when there are new comments, so an empty answer
					// keeps the previous ones on screen.
					WeShopCommentListView.getCommentList(commentList).clear();
					Iterator iterator = page.comments.iterator();
					for(;iterator.hasNext();)
					{
						Comment comment = (Comment)iterator.next();
						WeShopCommentListView.getCommentList(commentList).add(comment);
					}
					// Without an adapter there is nothing to refresh, so the run falls through to
					// the dialog-closing task.
					if(WeShopCommentListView.getCommentAdapter(commentList) != null)
					{
						WeShopCommentListView.getUiHandler(commentList).post(new CommentLoadSuccessTask(this));
						return;
					}
				}else
				{
					// By this point the flag has already been flipped, while the params go back to
					// the base set.
					WeShopCommentListView.getActionItem(commentList).actionParam = WeShopCommentListView.getBaseParams(commentList);
					// The toast is shown on the UI thread; this runs on a worker thread.
					WeShopCommentListView.getUiHandler(commentList).post(() -> Toast.makeText(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getActivity(commentList).getResources().getString(2131165563), Toast.LENGTH_SHORT).show());
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Every run that posted no success task closes the dialog here.
		WeShopCommentListView.getUiHandler(commentList).post(new CommentLoadFailureTask(this));
	}
}
