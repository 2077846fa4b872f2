/*
 * Retries a failed module page load: it shows the progress dialog again and runs the view's load
 * task on a new thread, so the request stays off the main thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.ModulePageView;

final class ErrorDialogRetryListener2 implements
		DialogInterface.OnClickListener {
	private ModulePageErrorDialog dialog;

	ErrorDialogRetryListener2(ModulePageErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(this.dialog.task.view).show();
		new Thread(ModulePageView.getLoadTask(this.dialog.task.view)).start();
	}
}
