package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3715326.view.WeShopCommentListView;

final class CommentApproveClickListener
		implements android.view.View.OnClickListener
{
	final CommentListAdapter adapter;
	final Comment comment;
	final WeShopCommentViewHolder holder;
	
	CommentApproveClickListener(CommentListAdapter adapter, Comment comment, WeShopCommentViewHolder holder)
	{
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view)
	{
		// The progress dialog shown here is dismissed only by the result runnables that the
		// approval thread posts back, so it shows only when that thread starts.
		if (AppUtils.isNetworkAvailable((Context) adapter.activity))
		{
			WeShopCommentListView.getProgressDialog(adapter.listView).show();
			(new Thread(new CommentApprovalTask(this))).start();
		}
	}
}
