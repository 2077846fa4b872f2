/*
 * Finishes the person detail activity when the error dialog's finish button is pressed, reaching
 * that activity through the dialog's load task view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.PersonDetailPageView;

final class PersonDetailFinishListener implements
		DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;

	PersonDetailFinishListener(PersonDetailErrorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getActivity(this.dialog.task.view).finish();
	}
}
