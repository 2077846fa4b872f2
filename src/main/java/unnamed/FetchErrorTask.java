/*
 * Posted by GridFetchTask to the grid's handler when a fetch throws. It shows a dialog with the
 * exception's message, a retry button handled by RetryListener and an exit button handled by
 * ErrorExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListGridView;

final class FetchErrorTask implements Runnable
{
	/**
	 * Both button listeners reach the grid view through this field.
	 */
	final GridFetchTask owner;
	private Exception error;
	
	FetchErrorTask(GridFetchTask owner, Exception e)
	{
		this.owner = owner;
		error = e;
	}
	
	@Override
	public final void run()
	{
		try
		{
				AlertDialog.Builder builder = new AlertDialog.Builder(CListGridView.getActivity(this.owner.gridView));
				builder.setIcon(R.drawable.error);
				builder.setTitle(R.string.dialog_error_title);
				builder.setMessage(error.getMessage());
				builder.setPositiveButton(R.string.retry, new RetryListener(this));
				builder.setNegativeButton(R.string.dialog_error_exit, new ErrorExitListener(this));
				builder.show();
		}
		catch(Exception e)
		{
			
		}
	}
}
