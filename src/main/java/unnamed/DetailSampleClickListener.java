/*
 * Launches the view's sample action when the sample item is tapped, reading the action from the
 * view at click time.
 */
package unnamed;

import android.view.View;

final class DetailSampleClickListener implements View.OnClickListener {
	private DetailRenderTask owner;

	DetailSampleClickListener(DetailRenderTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		ActionLauncher.launch(this.owner.activity,
				this.owner.view.getSampleAction(this.owner.view), null);
	}
}
