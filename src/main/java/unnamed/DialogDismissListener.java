/*
 * View click listener that dismisses the Dialog passed to its constructor; it does not read the
 * clicked view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3715326.view.WeShopOrderSubmitView;

/**
 * 对话框关闭处理
 *
 */
public final class DialogDismissListener implements View.OnClickListener {

    private Dialog dialog;

  	/**
	 * Constructor
	 *
	 */
	public DialogDismissListener(WeShopOrderSubmitView orderSubmitView, Dialog dialog) {
		super();
  		this.dialog = dialog;
	}

    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
