/*
 * Launches the view's operation action when the operation button is tapped, reading the action at
 * click time.
 */
package unnamed;

import android.view.View;

final class DetailActionClickListener implements View.OnClickListener {
	private DetailRenderTask owner;

	DetailActionClickListener(DetailRenderTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		ActionLauncher.launch(this.owner.activity,
				this.owner.view.getOperationAction(this.owner.view), null);
	}
}
