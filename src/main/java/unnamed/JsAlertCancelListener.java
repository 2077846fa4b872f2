/*
 * Its click only dismisses the dialog, so the alert closes and nothing else happens.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.MyWebChromeClient;

/** Closes the dialog that shows a page's alert. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
    JsAlertCancelListener(MyWebChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
