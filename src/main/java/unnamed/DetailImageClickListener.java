/*
 * Opens AlbumActivity with the view's picture array, read from the view when tapped, and passes
 * the isExtends flag as true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.AlbumActivity;

final class DetailImageClickListener implements View.OnClickListener {
	private DetailRenderTask owner;

	DetailImageClickListener(DetailRenderTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.owner.view.getBaseActivity(this.owner.view),AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", this.owner.view.getPictures(this.owner.view));
		this.owner.view.getBaseActivity(this.owner.view).startActivity(intent);
	}
}
