/*
 * Runnable that shows, on the shake view's activity, a dialog with a fixed network error message
 * and one negative button handled by an ErrorDialogListener built around this task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CShakeView;

/** 异常信息对话框 */
public final class ErrorDialogTask implements Runnable
{
	final CShakeView view;
	
	public ErrorDialogTask(CShakeView shakeView)
	{
		this.view = shakeView;
	}
	
	@Override
	public final void run()
	{
		// Any failure while building or showing the dialog is printed and swallowed, so run never
		// throws.
		try
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(CShakeView.getActivity(this.view));
			builder.setIcon(R.drawable.error);
			builder.setTitle(R.string.dialog_error_title);
			builder.setMessage(R.string.dialog_error_net);
			builder.setNegativeButton(R.string.dialog_error_exit, new ErrorDialogListener(this));
			builder.show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
