/*
 * Account management page: the layout is a ManageAccountView given this activity, and setTitleBar
 * only sets the window title.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Manage the account: change the user name or the password, log in as someone else, or see the
 * account's info.
 */
public class ManageAccountActivity extends Activity {
    /**
     * Public and never assigned here; it stays null until other code stores a list view in it.
     */
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ManageAccountView(this, this));
    }

    /** Shows the page's title; none of the account pages has a button beside it. */
    public void setTitleBar(String title, View rightButton) {
        setTitle(title);
    }
}
