/*
 * Screen content for changing the user name. It inflates the changeusername layout, passes the
 * name and password fields to a ChangeUsernameClickListener attached to the button found by its
 * numeric id, and sets the title bar text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.ChangeUsernameActivity;
import cn.zhui.client3715326.R;

public final class ChangeUsernameView
        extends RelativeLayout {

    /**
     * Package-visible and final, so other classes in this package can reach the owning activity.
     */
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(final ChangeUsernameActivity _act, final Context context) {
        super(context);
        activity = _act;
        inflate(context, R.layout.changeusername, this);
        EditText userNameText = (EditText) findViewById(R.id.editText);
        EditText pswText = (EditText) findViewById(R.id.pswEditText);
        ((TextView) findViewById(2131361867)).setOnClickListener(
                new ChangeUsernameClickListener(this, _act, userNameText, pswText));
        _act.setTitleBar(this.getResources().getString(R.string.account_manage_main_item1), null);
    }
}
