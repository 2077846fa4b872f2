/*
 * A dialog button listener whose onClick does nothing; its constructor ignores the login view it
 * is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(WeShopLoginView view) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
