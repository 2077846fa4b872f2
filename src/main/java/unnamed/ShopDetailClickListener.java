/*
 * Opens the shop home action for the current shop. The id is passed as "&shopId=" plus the number,
 * e.g. "&shopId=7", through the action launcher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopDetailClickListener
		implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopDetailClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.ACTION_SHOP_HOME;
		item.actionParam = (new StringBuilder("&shopId=")).append(WeShopDetailPageView.getShopDetail(this.view).shop.shopId).toString();
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
	}
}
