/*
 * Login screen content. It inflates the login layout, gives the user name and password fields to a
 * LoginClickListener on the login button, and sets the title bar to the login string. Its activity
 * field is what the login request task reaches through the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.LoginActivity;
import cn.zhui.client3715326.R;

public final class LoginView
        extends RelativeLayout {

    final LoginActivity activity;

    public LoginView(LoginActivity _act, Context context) {
        super(context);
        activity = _act;
        inflate(context, R.layout.login, this);
        EditText userNameText = (EditText) findViewById(R.id.loginEditText);
        EditText passwordText = (EditText) findViewById(R.id.txtLoginPsw);
        ((TextView) findViewById(R.id.loginInBtn)).setOnClickListener(
                new LoginClickListener(this, _act, userNameText, passwordText));
        activity.setTitleBar(this.getResources().getString(R.string.login), null);
    }
}
