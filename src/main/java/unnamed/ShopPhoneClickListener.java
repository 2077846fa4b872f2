/*
 * Launches the shop's contact action when tapped, but only if a network connection is available.
 * Otherwise the tap does nothing and shows no message.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopPhoneClickListener
		implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopPhoneClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		if (AppUtils.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.view)))
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getShopDetail(this.view).shop.contactAction, null);
	}
}
