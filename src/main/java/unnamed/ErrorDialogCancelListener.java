/*
 * Handles the negative button of the load error dialog by finishing the activity of the grid view,
 * which it reaches through the dialog task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGridImgTxtView;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener
{

	private LoadErrorDialogTask dialogTask;
    ErrorDialogCancelListener(LoadErrorDialogTask loadErrorDialogTask) {
    dialogTask = loadErrorDialogTask;
    }
	
	public void onClick(DialogInterface dialog, int id)
                                       {
                                           CListGridImgTxtView.getBaseActivity(dialogTask.loader.view).finish();
                                       }
                                   	}
