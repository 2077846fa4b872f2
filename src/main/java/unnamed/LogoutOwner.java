/*
 * The click only builds the question. The log-out itself waits for OK, which goes to a
 * LogoutConfirmListener given this owner; cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3715326.R;

/** The options row "log out": asks first. */
final class LogoutOwner implements View.OnClickListener {
    final OptionListAdapter parent;

    LogoutOwner(OptionListAdapter adapter) {
        parent = adapter;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(parent.activity).setTitle(R.string.option_logout)
                .setMessage(R.string.confirm_logout)
                .setPositiveButton(R.string.ok, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }
}
