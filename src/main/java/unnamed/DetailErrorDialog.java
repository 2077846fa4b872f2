/*
 * Shows the load exception's message in a dialog. Retry starts loading again and cancel finishes
 * the activity.
 */
package unnamed;

import android.app.AlertDialog;

final class DetailErrorDialog implements Runnable {
	final DetailLoadTask owner;
	private Exception error;

	DetailErrorDialog(DetailLoadTask task,
			Exception error)
	{
		this.owner = task;
		this.error = error;
	}

	public final void run()
	{
		// A failure while building or showing the dialog is only printed.
		try
		{
			new AlertDialog.Builder(owner.view.getBaseActivity(owner.view))
			.setIcon(2130837672)
			.setTitle(2131165224)
			.setMessage(error.getMessage())
			.setPositiveButton(2131165223, new DetailErrorRetryListener(this))
			.setNegativeButton(2131165225, new DetailErrorCancelListener(this))
					.show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
