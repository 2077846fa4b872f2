/*
 * Retries a failed load: the progress dialog is shown again and the view's load task runs on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

final class DetailErrorRetryListener implements DialogInterface.OnClickListener {
	private DetailErrorDialog owner;

	DetailErrorRetryListener(DetailErrorDialog owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.owner.view.getProgressDialog(this.owner.owner.view).show();
		new Thread(this.owner.owner.view.getLoadTask(this.owner.owner.view)).start();
	}
}
