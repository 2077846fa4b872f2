/*
 * Sends a user name change request on a new thread and reports the outcome on the UI thread. The
 * fields are read when the button is tapped. The URL is built from AppConfig, the reply is parsed
 * into an ApiResult, and on success the name is stored and the page closes. One final message,
 * either the server's or a network error, is then toasted through runOnUiThread.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3715326.ChangeUsernameActivity;
import cn.zhui.client3715326.R;

import java.net.URLEncoder;

/**
 * Sends the new user name with the account's password; on success the new name is kept and the
 * page closes. The server's message is shown either way.
 */
final class ChangeUsernameClickListener implements View.OnClickListener {
    private final ChangeUsernameView parent;
    private final EditText userNameField;
    private final EditText passwordField;

    ChangeUsernameClickListener(ChangeUsernameView parent, ChangeUsernameActivity activity,
            EditText userNameField, EditText passwordField) {
        this.parent = parent;
        this.userNameField = userNameField;
        this.passwordField = passwordField;
    }

    public final void onClick(View view) {
        // The name is trimmed, but the password is sent exactly as typed, spaces included.
        final String userName = userNameField.getText().toString().trim();
        final String password = passwordField.getText().toString();
        // Network calls may not run on the main thread, so the request runs on a new thread and
        // the toast goes back through runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                final ChangeUsernameActivity activity = parent.activity;
                String message;
                try {
                    // Base address, then the path with AppConfig.extension, then both form values
                    // URL-encoded, then the common parameters, which start with an ampersand and
                    // so extend the query.
                    String url = AppConfig.getBaseUrl(activity, "") + "/passport/UserNameEdit."
                            + AppConfig.extension + "?UserName=" + URLEncoder.encode(userName)
                            + "&PassWord=" + URLEncoder.encode(password)
                            + AppConfig.getCommonParams(activity);
                    ApiResult result = new ApiResult(HttpClient.request(activity, url, 0, false, true));
                    message = result.status.message;
                    // Only on success is the new name written to the login preferences and the
                    // page finished; commit writes synchronously on this worker thread.
                    if (result.status.success) {
                        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                                .putString("username", userName).commit();
                        activity.finish();
                    }
                } catch (Exception e) {
                    // Any failure, in the network or in parsing, replaces the server's message
                    // with the generic network error text.
                    message = activity.getString(R.string.error_network);
                }
                // The inner Runnable needs a final copy of the message to capture it.
                final String shown = message;
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
