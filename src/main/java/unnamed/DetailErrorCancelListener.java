/*
 * Closes the detail page by finishing its base activity when the user cancels the load error
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DetailErrorCancelListener implements DialogInterface.OnClickListener {
	private DetailErrorDialog owner;

	DetailErrorCancelListener(DetailErrorDialog owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.owner.view.getBaseActivity(this.owner.owner.view).finish();
	}
}
