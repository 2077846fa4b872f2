/*
 * Registers an account from the two fields. A tap reads the fields, and a background thread sends
 * them to the server. The status in the reply decides whether the returned login string becomes
 * the session. The server's message, or a network error text when the request throws, is then
 * shown as a toast on the UI thread.
 */
package cn.zhui.client3715326;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.ApiResult2;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.JsonNode;

/**
 * Register an account with a user name and password (/passport/UserReg). A success keeps the new
 * account's login, as a log in does, and closes the page; the server's message is shown either way.
 */
public class RegActivity extends Activity implements View.OnClickListener {
    private EditText userName;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.register);
        setContentView(R.layout.reg);
        userName = (EditText) findViewById(R.id.reg_username);
        password = (EditText) findViewById(R.id.reg_password);
        findViewById(R.id.reg_submit).setOnClickListener(this);
    }

    public void onClick(View view) {
        // Both values are trimmed, so a name or password made only of spaces counts as empty and
        // the tap silently does nothing.
        final String name = userName.getText().toString().trim();
        final String psw = password.getText().toString().trim();
        if (name.equals("") || psw.equals("")) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                String message;
                try {
                    // Name and password go as query parameters u and p, each passed through
                    // Uri.encode so spaces, ampersands and other reserved characters cannot split
                    // the query.
                    String url = AppConfig.getBaseUrl(RegActivity.this, "") + "/passport/UserReg."
                            + AppConfig.extension + "?u=" + Uri.encode(name) + "&p=" + Uri.encode(psw)
                            + AppConfig.getCommonParams(RegActivity.this);
                    JsonNode node = HttpClient.request(RegActivity.this, url, 0, false, true);
                    ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
                    message = status.message;
                    if (status.success) {
                        // On success the login string becomes the process-wide session key and is
                        // also written, with the user name, to the login preferences; the password
                        // itself is not saved there.
                        AppConfig.sessionKey = node.getString("LoginStr");
                        SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
                        editor.putString("loginstr", AppConfig.sessionKey);
                        editor.putString("username", name);
                        editor.putString("password", "");
                        editor.commit();
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception, from the request or from reading a reply without StatusInfo,
                    // replaces the message with the network error text.
                    message = getString(R.string.error_network);
                }
                // A final copy is needed because the UI runnable can only capture effectively
                // final locals, and message is assigned on two paths.
                final String shown = message;
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(RegActivity.this, shown, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
