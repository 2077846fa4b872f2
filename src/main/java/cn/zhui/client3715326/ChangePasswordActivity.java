/*
 * Hosts ChangePasswordView as its whole content and passes itself to it, giving the view a title
 * setter and a main-thread Handler.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.ChangePasswordView;

/**
 * Change the account's password: the server checks the old one first.
 */
public class ChangePasswordActivity extends Activity {
    /**
     * Bound to the main looper, so work posted through it runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangePasswordView(this, this));
    }

    /** Shows the page's title; none of the account pages has a button beside it. */
    public void setTitleBar(String title, View rightButton) {
        setTitle(title);
    }

    /**
     * Static accessor for code that holds only the activity.
     */
    public static Handler getHandler(ChangePasswordActivity activity) {
        return activity.handler;
    }
}
