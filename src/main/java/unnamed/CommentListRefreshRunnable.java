package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

public final class CommentListRefreshRunnable
		implements Runnable
{
	private WeShopCommentListView view;
	
	public CommentListRefreshRunnable(WeShopCommentListView view)
	{
		this.view = view;
	}
		
	@Override
	public final void run()
	{
		try {
			// Always fetches page 1 of item comments, 20 per page. The shown list is cleared only
			// when the fetched page is a success, and errors are only printed.
			CommentPage page = ApiClient.getItemComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, 1, 20);
			if (page.status.success)
			{
				WeShopCommentListView.getCommentList(view).clear();
				WeShopCommentListView.setCommentPage(view, page);
				WeShopCommentListView.updateList(view);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
