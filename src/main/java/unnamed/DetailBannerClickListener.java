/*
 * Launches the view's product action when the product button is tapped, reading the action from
 * the view at click time.
 */
package unnamed;

import android.view.View;

final class DetailBannerClickListener implements View.OnClickListener {
	private DetailRenderTask owner;

	DetailBannerClickListener(DetailRenderTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		ActionLauncher.launch(this.owner.activity,
				this.owner.view.getProductAction(this.owner.view), null);
	}
}
