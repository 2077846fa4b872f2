/*
 * Positive button of the exit dialog raised by HtmlModeTopTouchListener: it sets RESULT_OK on the
 * HTML-mode activity, calls the application's finishAllActivities, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3715326.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	private HtmlModeTopTouchListener owner;

	ExitDialogClickListener(HtmlModeTopTouchListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The activity is reached through the touch listener and its init task.
		owner.owner.parent.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAllActivities();
		System.exit(0);
	}
}
