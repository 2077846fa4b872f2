/*
 * Dialog button handler that only closes the dialog. The comment view passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeShopCommentListView;

public final class DismissDialogClickListener2
		implements DialogInterface.OnClickListener
{
	public DismissDialogClickListener2(WeShopCommentListView view)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
