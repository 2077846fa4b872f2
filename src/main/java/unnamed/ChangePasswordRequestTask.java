/*
 * Background job that reads the old and new passwords from the fields, posts them to the
 * UserPswEdit endpoint and reports back through the activity's handler. On success it clears the
 * saved password in the login preferences and finishes the activity. Any exception is handed to
 * ChangePasswordErrorHandler on the handler's thread instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3715326.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRequestTask
        implements Runnable {

    final ChangePasswordClickListener parent;

    ChangePasswordRequestTask(final ChangePasswordClickListener parent) {
        this.parent = parent;
    }

    public final void run() {
        try {
            String sOldPassword = parent.oldPasswordField.getText().toString();
            String sNewPassword = parent.newPasswordField.getText().toString();
            ChangePasswordActivity activity = parent.parent.activity;
            // The passwords go in the posted form, not in the address that logs keep.
            String url = AppConfig.getBaseUrl(activity, "") +
                    "/passport/UserPswEdit." + AppConfig.extension + "?" +
                    AppConfig.getCommonParams(activity);
            // Both values are URL-encoded, so characters such as & or = cannot break the form
            // fields.
            ApiResult result = new ApiResult(HttpClient.post(activity, url, "OldPassWord=" + URLEncoder.encode(sOldPassword) +
                    "&NewPassWord=" + URLEncoder.encode(sNewPassword)));
            // The server's message is posted before the status is checked, so it appears whether
            // or not the change succeeded.
            ChangePasswordActivity.getHandler(activity).post(new ChangePasswordResultHandler(this, result.status.message));
            if (result.status.success) {
                SharedPreferences prefs = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("password", "");
                editor.commit();
                parent.parent.activity.finish();
            }
        } catch (Exception ex) {
            ChangePasswordActivity.getHandler(parent.parent.activity).post(new ChangePasswordErrorHandler(this, ex));
        }
    }
}
