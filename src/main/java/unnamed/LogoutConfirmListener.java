/*
 * Handles confirming logout in a dialog: shows the option list progress dialog, then runs
 * LogoutRequestTask on a new thread so the request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutOwner owner;
	LogoutConfirmListener(LogoutOwner logoutOwner) {
		owner = logoutOwner;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(owner.parent.activity).show();
		new Thread(new LogoutRequestTask(this)).start();
    }
}
