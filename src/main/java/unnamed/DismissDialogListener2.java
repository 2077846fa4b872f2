/*
 * Dialog button listener that closes the dialog whichever button is pressed; the view given to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener
{
	public DismissDialogListener2(WeShopAroundView around)
	{
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		dialog.dismiss();
	}
}
