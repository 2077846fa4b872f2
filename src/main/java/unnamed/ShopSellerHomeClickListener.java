/*
 * Opens the user info page of the shop's seller. The parameter is "&hpUid=" plus sellerUid, e.g.
 * "&hpUid=42", and no network check is made first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopSellerHomeClickListener
		implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopSellerHomeClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		ActionItem item = new ActionItem();
		item.actionType = ActionLauncher.ACTION_TYPE_USER_INFO;
		item.actionParam = (new StringBuilder("&hpUid=")).append(WeShopDetailPageView.getShopDetail(this.view).shop.sellerUid).toString();
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
	}
}
