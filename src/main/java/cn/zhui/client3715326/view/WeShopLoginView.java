/*
 * Builds the phone login page and passes itself to the listeners of its four buttons. Those
 * listeners reach its inputs, handler and input-method manager through the static accessors. Only
 * the send-code button is kept as a field, so its listener can change it after a click. The
 * submit, agreement and help buttons are used only to attach listeners.
 */
package cn.zhui.client3715326.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.LoginClickListener3;
import unnamed.NoOpDialogClickListener;
import unnamed.OpenStoredUrlAltClickListener;
import unnamed.OpenStoredUrlClickListener;
import unnamed.SendCodeClickListener;

/**
 * Log in by phone, shown in a page: a code is sent to the phone (the send button counts down
 * meanwhile), then the phone and the code log in. Links open the user agreement and the help.
 */
public class WeShopLoginView extends RelativeLayout {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fetched once here and kept for the listeners, instead of being looked up on each use.
     */
    private final InputMethodManager inputMethodManager;
    private final EditText phoneInput;
    private final EditText codeInput;
    private final Button sendCodeButton;

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.weshop_login, this);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        phoneInput = (EditText) findViewById(R.id.ws_login_phone);
        codeInput = (EditText) findViewById(R.id.ws_login_code);
        // Kept as a field, unlike the submit and link buttons, so its listener can change it
        // later.
        sendCodeButton = (Button) findViewById(R.id.ws_login_send);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        // Login, agreement and help each get a listener built with this view; the agreement and
        // help listeners are separate classes.
        findViewById(R.id.ws_login_submit).setOnClickListener(new LoginClickListener3(this));
        findViewById(R.id.ws_login_agreement).setOnClickListener(new OpenStoredUrlAltClickListener(this));
        findViewById(R.id.ws_login_help).setOnClickListener(new OpenStoredUrlClickListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        return view.inputMethodManager;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static Button getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    /** Shows the server's message with an OK that only closes it. */
    public static void showMessage(WeShopLoginView view, Context context, String message) {
        // The dialog is built on the context passed in, not on this view's activity.
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.ok, new NoOpDialogClickListener(view)).show();
    }
}
