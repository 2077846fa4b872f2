/*
 * Runs on a worker thread to log in with a phone number and a code. It builds the request URL from
 * the base address, the path with AppConfig.extension, the encoded phone and code, and the common
 * parameters. It sends the request through HttpClient and wraps the reply in a LoginResponse. On
 * success it stores the token and posts a success runnable; otherwise it posts a failure runnable.
 * All UI work goes through the view's handler.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestRunnable implements Runnable {
    final LoginClickListener3 parent;

    LoginRequestRunnable(LoginClickListener3 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.parent.loginView);
            String phone = WeShopLoginView.getPhoneInput(this.parent.loginView).getText().toString();
            String code = WeShopLoginView.getCodeInput(this.parent.loginView).getText().toString();
            // The one-argument URLEncoder.encode uses the platform default charset. It escapes
            // characters such as "&" or "+" in the inputs so they cannot break the query.
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.extension + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + AppConfig.getCommonParams(activity);
            LoginResponse result = new LoginResponse(HttpClient.request(activity, url, 0, true, false));
            if (result.status.success) {
                // The login is kept before the success runnable is posted, so it is set before
                // the login activity finishes.
                AppConfig.sessionKey = result.token;
                // commit writes the preferences synchronously on this worker thread. Only the
                // token and user name are kept, and the stored password is set empty.
                activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", result.token)
                        .putString("username", result.userName).putString("password", "").commit();
                WeShopLoginView.getHandler(this.parent.loginView).post(new LoginSuccessRunnable(this, result));
            } else {
                WeShopLoginView.getHandler(this.parent.loginView).post(new LoginFailureRunnable(this, result));
            }
        }
        catch (final Exception e) {
            e.printStackTrace();
            // A request that throws is a failed login too: its message is shown as the server's is.
            WeShopLoginView.getHandler(this.parent.loginView).post(new Runnable() {
                public void run() {
                    Toast.makeText(WeShopLoginView.getActivity(parent.loginView), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
