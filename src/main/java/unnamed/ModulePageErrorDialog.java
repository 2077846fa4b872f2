/*
 * Runnable posted to the view's handler when a module page load throws. It shows the exception
 * message with a retry button and a button that finishes the activity. The task field lets both
 * button listeners reach the page view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
	final ModulePageLoadTask task;
	private Exception exception;

	ModulePageErrorDialog(ModulePageLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(this.task.view))
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(this.exception.getMessage())
				.setPositiveButton(2131165223,
						new ErrorDialogRetryListener2(this))
				.setNegativeButton(2131165275,
						new ErrorDialogFinishListener(this)).show();
	}
}
