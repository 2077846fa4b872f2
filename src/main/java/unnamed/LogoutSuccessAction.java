/*
 * Completes a successful logout on the UI thread: clears the global logged-in flag, returns result
 * code 10099 with the isFromUserInfo extra, shows a toast, finishes the activity and closes the
 * progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.OptionListActivity;
import cn.zhui.client3715326.R;

final class LogoutSuccessAction implements Runnable {
	private LogoutRequestTask owner;
	LogoutSuccessAction(LogoutRequestTask logoutRequestTask) {
		owner = logoutRequestTask;
	}
	@Override
	public void run() {
		// The flag is a static field on MyApplication, so code that reads it afterwards sees the
		// user as logged out.
		MyApplication.isLoggedIn = false;

		Intent intent = new Intent();

		intent.putExtra("isFromUserInfo", owner.owner.owner.parent.activity.isFromUserInfo);

		owner.owner.owner.parent.activity.setResult(10099, intent);
		Toast.makeText(owner.owner.owner.parent.activity, owner.owner.owner.parent.activity.getString(R.string.error_logout_ok), Toast.LENGTH_SHORT).show();
		owner.owner.owner.parent.activity.finish();
		OptionListActivity.getProgressDialog(owner.owner.owner.parent.activity).dismiss();
	}
}
