/*
 * Dialog button listener that dismisses whichever dialog reports the click, for any button; it
 * holds no state, so one instance can serve several dialogs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeShopOrderSubmitView;

/**
 * 对话框关闭处理
 *
 */
public final class DismissDialogListener4 implements DialogInterface.OnClickListener {

  	/**
	 * Constructor
	 *
	 */
	public DismissDialogListener4(WeShopOrderSubmitView orderSubmitView) {
		super();
	}

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
