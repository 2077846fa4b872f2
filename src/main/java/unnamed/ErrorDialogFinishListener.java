/*
 * Closes the module page's activity when the error dialog's negative button is pressed, reaching
 * that activity through the failed load task's view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.ModulePageView;

final class ErrorDialogFinishListener implements
		DialogInterface.OnClickListener {
	private ModulePageErrorDialog dialog;

	ErrorDialogFinishListener(ModulePageErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(this.dialog.task.view).finish();
	}
}
