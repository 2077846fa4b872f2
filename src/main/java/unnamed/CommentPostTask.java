/*
 * Sends the comment box's text to the server from a worker thread and posts the outcome to the UI
 * handler. A successful status posts a success task, any other status posts a failure task with
 * the server's message, and a thrown exception from parsing or the call posts showError with its
 * message.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopCommentListView;

/**
 * Posts the typed comment; expects params shaped as "k=v&k=shopId&k=itemId".
 */
public final class CommentPostTask implements Runnable
{
	final WeShopCommentListView commentList;

	public CommentPostTask(WeShopCommentListView view)
	{
		commentList = view;
	}

	@Override
	public final void run()
	{
		try
		{
			// Example: "a=1&b=5&c=9" gives shop id 5 and item id 9; a shorter or non-numeric string
			// throws and nothing is posted.
			String items[] = WeShopCommentListView.getActionItem(commentList).actionParam.split("&");
			long shopId = Long.parseLong(items[1].split("=")[1]);
			long itemId = Long.parseLong(items[2].split("=")[1]);
			// The stored reply ids are kept only while the box still holds the reply prefix. If
			// there is no prefix or the user removed it, both ids go to 0 and the text is posted
			// as a plain comment.
			if(WeShopCommentListView.getReplyPrefix(commentList) == null || WeShopCommentListView.getCommentInput(commentList).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(commentList)) == -1)
			{
				WeShopCommentListView.setReplyCommentId(commentList, 0L);
				WeShopCommentListView.setReplyUserId(commentList, 0L);
			}
			// The ids parsed above and the current reply ids are sent with the text.
			ShopActionEntry shopAction = ApiClient.postComment(WeShopCommentListView.getActivity(commentList), shopId, WeShopCommentListView.getCommentInput(commentList).getText().toString(), WeShopCommentListView.getReplyCommentId(commentList), WeShopCommentListView.getReplyUserId(commentList), itemId, "", "");
			if(shopAction.status.success)
				WeShopCommentListView.getUiHandler(commentList).post(new CommentPostSuccessTask(this, shopAction));
			else
				WeShopCommentListView.getUiHandler(commentList).post(new CommentPostFailureTask(this, shopAction));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// The error is shown from the UI handler, like the other outcomes.
			WeShopCommentListView.getUiHandler(commentList).post(() -> WeShopCommentListView.showError(commentList, WeShopCommentListView.getActivity(commentList), e.getMessage()));
		}
	}
}
