/*
 * Puts the comment box into reply mode for the tapped comment. It changes the input background,
 * focuses the box, fills it with "@name:" as the stored reply prefix, places the cursor behind it
 * and raises the soft keyboard. It then stores the target user id and comment id on the comment
 * view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentReplyClickListener
		implements android.view.View.OnClickListener
{
	private CommentListAdapter adapter;
	private Comment comment;
	private int position;
	
	CommentReplyClickListener(CommentListAdapter adapter, Comment comment, int position)
	{
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view)
	{
		WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(2130837580);
		WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
		// For the name Ann the prefix is "@Ann:", five characters, and the cursor lands at 2 + 3 =
		// 5, its end.
		WeShopCommentListView.setReplyPrefix(adapter.listView, (new StringBuilder("@")).append(comment.name).append(":").toString());
		WeShopCommentListView.getCommentInput(adapter.listView).setText(WeShopCommentListView.getReplyPrefix(adapter.listView));
		// Cursor goes after "@" + name + ":"
		WeShopCommentListView.getCommentInput(adapter.listView).setSelection(2 + comment.name.length());
		((InputMethodManager)WeShopCommentListView.getCommentInput(adapter.listView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);
		// Both ids are read from the list entry at the position captured when the row was bound.
		WeShopCommentListView.setReplyUserId(adapter.listView, ((Comment)adapter.comments.get(position)).targetId);
		WeShopCommentListView.setReplyCommentId(adapter.listView, ((Comment)adapter.comments.get(position)).commentId);
	}
}
