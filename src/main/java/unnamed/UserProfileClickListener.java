/*
 * Opens the user-info action for a comment's author when its avatar is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	private CommentListAdapter2 adapter;
	private Comment item;

	UserProfileClickListener(CommentListAdapter2 adapter, Comment item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// Only a positive userId opens anything; an id of 0 or below ignores the click. An id of
		// 42 gives "&hpUid=42".
		if (this.item.userId > 0L) {
			ActionItem action = new ActionItem();
			action.actionType = ActionLauncher.ACTION_TYPE_USER_INFO;
			action.actionParam = "&hpUid=" + this.item.userId;
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.pageView), action, null);
		}

	}
}
