/*
 * Screen content for changing the password. It inflates the changepsw layout, finds the old and
 * new password fields, wires the button found by its numeric id to a ChangePasswordClickListener
 * holding them, and sets the activity's title bar. The activity field is what the request task
 * later reaches through the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.ChangePasswordActivity;
import cn.zhui.client3715326.R;

public final class ChangePasswordView
        extends RelativeLayout {

    final ChangePasswordActivity activity;

    public ChangePasswordView(final ChangePasswordActivity _act, final Context context) {
        super(context);
        activity = _act;
        inflate(context, R.layout.changepsw, this);
        EditText oldPasswordText = (EditText) findViewById(R.id.oldpswEditText);
        EditText newPasswordText = (EditText) findViewById(R.id.newpswEditText);
        ((TextView) findViewById(2131361882)).setOnClickListener(
                new ChangePasswordClickListener(
                        this, _act, oldPasswordText, newPasswordText));
        activity.setTitleBar(this.getResources().getString(R.string.account_manage_main_item2), null);
    }
}
