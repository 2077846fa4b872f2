/*
 * Retries a failed person detail load from the error dialog: it runs the view's load task on a new
 * thread and shows the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.PersonDetailPageView;

final class PersonDetailRetryListener implements
		DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;

	PersonDetailRetryListener(PersonDetailErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(PersonDetailPageView.getLoadTask(this.dialog.task.view)).start();
		PersonDetailPageView.getProgressDialog(this.dialog.task.view).show();
	}
}
