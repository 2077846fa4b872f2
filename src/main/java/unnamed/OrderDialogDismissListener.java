/*
 * Dialog button listener for the detail page that closes the dialog reporting the click, for any
 * button; it keeps no reference to the page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

public final class OrderDialogDismissListener implements DialogInterface.OnClickListener {

  	/**
	 * Constructor
	 *
	 */
	public OrderDialogDismissListener(WeShopOrderDetailPage orderDetailPage)
    {
        super();
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
