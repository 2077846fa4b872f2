/*
 * Shows the load error dialog when run from the view's UI handler. The exception message is the
 * dialog's body. Retry runs the load again through ErrorDialogRetryListener, and cancel finishes
 * the activity through ErrorDialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.view.CListGridImgTxtView;

final class LoadErrorDialogTask implements Runnable
{
	LoadErrorDialogTask(LoadDataTask loader,Exception error) {
		this.loader = loader;
		this.error = error;
	}
	/**
	 * Package-visible so that the button listeners can reach the view through it.
	 */
	final LoadDataTask loader;
	private Exception error;

	public final void run()
	{
		try
		{
		new AlertDialog.Builder(CListGridImgTxtView.getBaseActivity(loader.view))
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(error.getMessage())
		.setPositiveButton(2131165223, new ErrorDialogRetryListener(this))
		.setNegativeButton(2131165225, new ErrorDialogCancelListener(this)).show();
		}catch(Exception e){}
	}
}
