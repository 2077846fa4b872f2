/*
 * Login button handler. It trims the entered user name and password and, if both are non-empty,
 * starts LoginRequestTask on a new thread; a blank field makes the tap do nothing, with no message
 * shown.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3715326.LoginActivity;

final class LoginClickListener
        implements View.OnClickListener {

    final LoginView parent;
    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(final LoginView parent,
                       final LoginActivity activity,
                       final EditText usernameField,
                       final EditText passwordField) {
        this.parent = parent;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    public final void onClick(final View view) {
        String username = this.usernameField.getText().toString().trim();
        String password = this.passwordField.getText().toString().trim();
        // A field holding only spaces trims to empty, so "  " counts as blank.
        if ((username == null) || (password == null) || (username.equals(""))
                || (password.equals(""))) {
            return;
        }
        new Thread(new LoginRequestTask(this, username, password)).start();
    }
}
