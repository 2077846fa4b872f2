/*
 * Handles the account button on the user info screen by showing one of two dialogs, chosen by
 * whether the account passed in is empty. A non-empty account gets a logout confirmation whose OK
 * runs ClearLoginListener. An empty one gets login, register and back choices, wired to
 * LoginClickListener2, RegisterClickListener and LoginBackListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
    private String account;
	/**
	 * The dialog handlers reach the activity through this owner, so it is package visible.
	 */
	final UserInfoLayout owner;

    LogoutClickListener(UserInfoLayout owner, final UserInfoActivity parent, String account) {
    	this.owner = owner;
        this.account = account;
    }

    public final void onClick(View v) {
        if (!account.equals("")) {
        	new AlertDialog.Builder(this.owner.activity).setIcon(
                    R.drawable.icon).setTitle(R.string.info)
                    .setMessage(R.string.exit_login_tips).setPositiveButton(
                            R.string.ok, new ClearLoginListener(this))
                    .setNegativeButton(R.string.cancel,
                            new LogoutCancelListener(this))
                    .show();
        } else {
        	new AlertDialog.Builder(this.owner.activity).setIcon(
                    R.drawable.icon).setTitle(R.string.info)
                    .setMessage(owner.activity.getString(R.string.tips_login))
                    .setPositiveButton(R.string.login, new LoginClickListener2(this))
                    .setNeutralButton(R.string.register, new RegisterClickListener(this))
                    .setNegativeButton(R.string.back,
                            new LoginBackListener(this)).show();
        }
    }
}
