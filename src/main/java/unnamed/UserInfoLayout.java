/*
 * Inflates the userinfo layout into itself and fills the account and logout rows from the username
 * kept in the login preferences. An empty name shows the none text and labels the button as login.
 * LogoutClickListener gets that same name, which is empty when nobody is logged in.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.UserInfoActivity;

/**
 * The user info page: the kept account, a button that logs out of it (or offers to log in when
 * there is none), and one that opens the account's management.
 */
public final class UserInfoLayout extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoLayout(UserInfoActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.userinfo, this);
        // Read once at construction, so a login made while this layout lives shows only once a new
        // layout is built.
        String account = activity.getSharedPreferences("login", Context.MODE_PRIVATE)
                .getString("username", "");
        ((TextView) findViewById(R.id.userinfo_account)).setText(
                account.equals("") ? activity.getString(R.string.userinfo_none) : account);
        TextView logout = (TextView) findViewById(R.id.userinfo_logout);
        logout.setText(account.equals("") ? R.string.login : R.string.option_logout);
        logout.setOnClickListener(new LogoutClickListener(this, activity, account));
        findViewById(R.id.userinfo_manage).setOnClickListener(new ManageAccountOwner(this));
    }
}
