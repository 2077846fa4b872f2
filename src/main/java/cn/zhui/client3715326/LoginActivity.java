/*
 * Login page: its whole layout is a LoginView built with this activity, which reaches the
 * activity's main-thread handler through getHandler.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import unnamed.LoginView;

/**
 * Log in with user name and password; a success keeps the login and closes the page.
 */
public class LoginActivity extends Activity {
    /**
     * Bound to the main looper, so work posted here runs on the UI thread even when it is posted
     * from another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LoginView(this, this));
    }

    /** Shows the page's title; none of the account pages has a button beside it. */
    public void setTitleBar(String title, View rightButton) {
        setTitle(title);
    }

    /**
     * Static accessor so that code outside the class can post to this page's handler.
     */
    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }
}
