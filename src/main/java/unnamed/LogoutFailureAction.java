/*
 * Runs on the option list activity's handler when logout fails or throws, showing the
 * logout-failure toast and closing the progress dialog; it reaches the activity through three
 * owner links.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.OptionListActivity;
import cn.zhui.client3715326.R;

final class LogoutFailureAction implements Runnable {
	private LogoutRequestTask owner;
	LogoutFailureAction(LogoutRequestTask logoutRequestTask) {
		owner = logoutRequestTask;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.owner.parent.activity, owner.owner.owner.parent.activity.getString(R.string.error_logout_fail), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(owner.owner.owner.parent.activity).dismiss();
	}
}
