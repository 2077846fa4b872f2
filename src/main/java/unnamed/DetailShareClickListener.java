/*
 * Opens ShareActivity with the page's action item, the product title and the first product picture
 * as the share image.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3715326.ShareActivity;

final class DetailShareClickListener implements View.OnClickListener {
	private DetailRenderTask owner;

	DetailShareClickListener(DetailRenderTask owner)
	{
		this.owner = owner;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(this.owner.view.getBaseActivity(this.owner.view),ShareActivity.class);
		intent.putExtra("ActionItem", this.owner.view.getActionItem(this.owner.view));
		intent.putExtra("Title", this.owner.data.product.title);
		
		// With no pictures, an empty URL is sent instead of leaving the extra out.
		String imgURL = "";

		if (this.owner.data.product.pictures.length > 0)
		{
			imgURL = this.owner.data.product.pictures[0];
		}
		intent.putExtra("ImageURL", imgURL);
		this.owner.view.getBaseActivity(this.owner.view).startActivity(intent);
	}
}
