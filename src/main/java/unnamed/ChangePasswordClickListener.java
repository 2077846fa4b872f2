/*
 * Click handler for the change-password submit button. It keeps the owning view and both password
 * fields, and each tap starts a new thread running ChangePasswordRequestTask so the network call
 * stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3715326.ChangePasswordActivity;

final class ChangePasswordClickListener
        implements View.OnClickListener {

    final ChangePasswordView parent;

    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(final ChangePasswordView parent,
                                   final ChangePasswordActivity activity,
                                   final EditText oldPasswordField,
                                   final EditText newPasswordField) {
        this.parent = parent;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    public final void onClick(final View view) {
        new Thread(new ChangePasswordRequestTask(this)).start();
    }
}
