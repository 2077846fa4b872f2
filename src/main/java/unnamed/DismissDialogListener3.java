/*
 * Closes the dialog on any button press; the detail view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public DismissDialogListener3(WeShopDetailPageView detailPageView) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
