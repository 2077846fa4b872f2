/*
 * Reloads the comment list when a started activity returns result code 222; any other result code
 * is ignored, and the request code is not checked.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3715326.view.WeShopCommentListView;

public final class CommentResultListener implements ActivityResultCallback
{
	private WeShopCommentListView commentList;

	public CommentResultListener(WeShopCommentListView view)
	{
		commentList = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if(resultCode == 222)
		{
			WeShopCommentListView.reloadAfterResult(commentList);
		}
	}
}
