/*
 * Click handler for the shop address row. It launches a map search for the address and does
 * nothing while offline.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopAddressClickListener
		implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopAddressClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		// Guarded by the network check, this opens the shop's address on the map.
		ActionItem item = new ActionItem();
		// The address is URL-encoded into a geo query, e.g. "Main St 5" becomes
		// "geo:0,0?q=Main%20St%205".
		item.sourceId = "geo:0,0?q=" + android.net.Uri.encode(WeShopDetailPageView.getShopDetail(this.view).shop.address);
		if (AppUtils.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.view)))
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), item, null);
	}
}
