/*
 * Handles the positive button of the load error dialog: it shows the view's progress dialog and
 * runs the view's load task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGridImgTxtView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{

	private LoadErrorDialogTask dialogTask;
    ErrorDialogRetryListener(LoadErrorDialogTask loadErrorDialogTask) {
    dialogTask = loadErrorDialogTask;
    }
	
	public void onClick(DialogInterface dialog, int id)
	{
		CListGridImgTxtView.getProgressDialog(dialogTask.loader.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(dialogTask.loader.view)).start();
	}
}
