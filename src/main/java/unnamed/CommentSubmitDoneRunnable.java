package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runs after a comment is submitted. It resets the input box and the reply ids and puts the new
 * comment at the head of the shop's comment preview list.
 */
final class CommentSubmitDoneRunnable
		implements Runnable
{
	private ShopDetailTaskContext wrapper;
	private ShopActionEntry entry;
	
	CommentSubmitDoneRunnable(ShopDetailTaskContext context, ShopActionEntry entry)
	{
		wrapper = context;
		this.entry = entry;
	}
		
	@Override
	public final void run()
	{
		// The text is cleared before the keyboard is hidden and focus dropped, so the box is empty
		// for the next comment.
		WeShopDetailPageView.getCommentInput(wrapper.parent.view).setText("");
		WeShopDetailPageView.setReplyId(wrapper.parent.view, 0L);
		WeShopDetailPageView.setReplyUserId(wrapper.parent.view, 0L);
		WeShopDetailPageView.getInputMethodManager(wrapper.parent.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(wrapper.parent.view)
						.getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(wrapper.parent.view).setBackgroundResource(2130837522);
		WeShopDetailPageView.getCommentInput(wrapper.parent.view).clearFocus();
		if (WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments != null
						&& WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments.size() > 0) {
			// The new comment goes on top; with three or more entries the third one is dropped first
			if (WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments.size() > 0
							&& WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments.size() <= 2) {
				WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments
								.add(0, entry.comment);
				WeShopDetailPageView.getCommentAdapter(wrapper.parent.view).notifyDataSetChanged();
			} else {
				WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments
								.remove(2);
				WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments
								.add(0, entry.comment);
				WeShopDetailPageView.getCommentAdapter(wrapper.parent.view).notifyDataSetChanged();
			}
		} else {
			// A null or empty list is replaced by a fresh list holding only the new comment. The
			// list view is then shown with a new adapter over that list.
			WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments = new ArrayList();
			WeShopDetailPageView.getCommentListView(wrapper.parent.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments.add(entry.comment);
			WeShopDetailPageView.setCommentAdapter(wrapper.parent.view, new CommentListAdapter2(wrapper.parent.view, WeShopDetailPageView.getShopDetail(wrapper.parent.view).commentInfo.comments));
			WeShopDetailPageView.getCommentListView(wrapper.parent.view).setAdapter(WeShopDetailPageView.getCommentAdapter(wrapper.parent.view));
		}
		// Both branches end by selecting tab 0.
		wrapper.parent.view.setTab(0);
	}
}
