/*
 * Opens the user info action for a comment's author when the avatar is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentUserClickListener
		implements android.view.View.OnClickListener
{
	private CommentListAdapter adapter;
	private Comment comment;
	
	CommentUserClickListener(CommentListAdapter adapter, Comment comment)
	{
		this.adapter = adapter;
		this.comment = comment;
	}
		
	@Override
	public final void onClick(View view)
	{
		// Nothing happens for a userId of 0 or less, or in item comment lists (type 222).
		if (comment.userId > 0L && WeShopCommentListView.getActionItem(adapter.listView).actionType != WeShopCommentListView.TYPE_ITEM_COMMENTS)
		{
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = ActionLauncher.ACTION_TYPE_USER_INFO;
			// The parameter is "&hpUid=" plus the id, e.g. "&hpUid=42".
			actionItem.actionParam = (new StringBuilder("&hpUid=")).append(comment.userId)
							.toString();
			ActionLauncher.launch(adapter.activity, actionItem, null);
		}
	}
}
