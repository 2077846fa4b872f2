/*
 * Hosts ChangeUsernameView as its whole content and passes itself, so the view can set the page
 * title through setTitleBar, which ignores the button argument.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.ChangeUsernameView;

/**
 * Change the account's user name; the account's password confirms it.
 */
public class ChangeUsernameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangeUsernameView(this, this));
    }

    /** Shows the page's title; none of the account pages has a button beside it. */
    public void setTitleBar(String title, View rightButton) {
        setTitle(title);
    }
}
