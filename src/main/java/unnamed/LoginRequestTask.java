/*
 * Background login call. It builds the UserLogin URL with the encoded credentials and the common
 * parameters. On success it stores the returned login string, clears any saved password, sets
 * RESULT_OK and finishes the activity. A failed status goes to LoginResultHandler and an exception
 * goes to LoginErrorHandler, both posted to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3715326.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask
        implements Runnable {

    final LoginClickListener parent;
    private String username;
    private String password;

    LoginRequestTask(final LoginClickListener parent,
                     final String username,
                     final String password) {
        this.parent = parent;
        this.username = username;
        this.password = password;
    }

    public final void run() {
        try {
            LoginActivity activity = parent.parent.activity;
            String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserLogin."
                    + AppConfig.extension + "?u="
                    + URLEncoder.encode(username) + "&p="
                    + URLEncoder.encode(password)
                    + AppConfig.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
            if (result.status.success) {
                // The login string is kept in two places: AppConfig.sessionKey holds it for the
                // running process, and the preferences copy is written to disk by the commit
                // below.
                AppConfig.sessionKey = result.loginStr;
                SharedPreferences prefs = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("loginstr",result.loginStr);
                editor.putString("username", username);
                // The password is stored as empty, so only the login string and the user name stay
                // in the login preferences.
                editor.putString("password", "");
                editor.commit();
                parent.parent.activity.setResult(Activity.RESULT_OK);
                parent.parent.activity.finish();
            } else {
                LoginActivity.getHandler(parent.parent.activity).post(
                        new LoginResultHandler(this, result));
            }
        } catch (Exception ex) {
            LoginActivity.getHandler(parent.parent.activity).post(
                    new LoginErrorHandler(this, ex));
        }
    }
}
