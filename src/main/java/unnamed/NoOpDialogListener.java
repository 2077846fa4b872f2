/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.BaseActivity;

public final class NoOpDialogListener
        implements DialogInterface.OnClickListener {

    public NoOpDialogListener(BaseActivity activity) {

    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // mark 什么都不需要做
    }
}
