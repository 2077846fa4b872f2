/*
 * Runnable posted to the person detail view's handler when a load throws. It shows the exception
 * message with retry and finish buttons. Any exception while building or showing the dialog is
 * printed and dropped, so it does not escape run.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
	final PersonDetailLoadTask task;
	private Exception exception;

	PersonDetailErrorDialog(PersonDetailLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(this.task.view))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.exception.getMessage())
					.setPositiveButton(2131165223,
							new PersonDetailRetryListener(this))
					.setNegativeButton(2131165225,
							new PersonDetailFinishListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
