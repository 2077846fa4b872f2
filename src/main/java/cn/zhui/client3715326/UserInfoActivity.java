/*
 * Shows the account screen: the whole page is a UserInfoLayout built for this activity, under the
 * account title string.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.os.Bundle;

import unnamed.UserInfoLayout;

/**
 * Who is logged in on this device, with log in, register, log out and account management.
 */
public class UserInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.account_manage_main_item4);
        setContentView(new UserInfoLayout(this));
    }
}
