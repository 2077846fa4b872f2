/*
 * Launches the view's tip action when the tip layout is tapped, reading the action from the view
 * at click time.
 */
package unnamed;

import android.view.View;

final class DetailTipClickListener implements View.OnClickListener {
	private DetailRenderTask owner;

	DetailTipClickListener(DetailRenderTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		ActionLauncher.launch(this.owner.activity,
				this.owner.view.getTipAction(this.owner.view), null);
	}
}
