/*
 * Prepares the detail page's comment input for a reply to one comment. It fills the input with
 * "@name:", puts the cursor after it, shows the keyboard and records the comment and user to reply
 * to.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentListAdapter2 adapter;
	private Comment item;
	private int position;

	ReplyClickListener(CommentListAdapter2 adapter, Comment item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View view) {
		WeShopDetailPageView.getCommentInput(this.adapter.pageView).setBackgroundResource(2130837580);
		WeShopDetailPageView.getCommentInput(this.adapter.pageView).requestFocus();
		WeShopDetailPageView.setReplyText(this.adapter.pageView, "@" + this.item.name + ":");
		WeShopDetailPageView.getCommentInput(this.adapter.pageView).setText(WeShopDetailPageView.getReplyText(this.adapter.pageView));
		// The "@" and ":" add two characters. For example, the name "Ann" gives "@Ann:" of length
		// 5, so the cursor lands at 3 + 2 = 5, the end.
		WeShopDetailPageView.getCommentInput(this.adapter.pageView).setSelection(this.item.name.length() + 2);
		InputMethodManager inputManager = (InputMethodManager)WeShopDetailPageView.getCommentInput(this.adapter.pageView).getContext().getSystemService("input_method");
		inputManager.showSoftInput(WeShopDetailPageView.getCommentInput(this.adapter.pageView), 0);
		// These calls run after the input is filled. They keep the comment and the user the reply
		// goes to.
		WeShopDetailPageView.setReplyId(this.adapter.pageView, ((Comment)this.adapter.items.get(this.position)).commentId);
		WeShopDetailPageView.setReplyUserId(this.adapter.pageView, ((Comment)this.adapter.items.get(this.position)).targetId);
	}
}
