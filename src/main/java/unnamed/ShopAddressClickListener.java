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
		// Guarded by the network check, this launches the shop's contactAction, the same target as
		// the phone click.
		if (AppUtils.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.view)))
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getShopDetail(this.view).shop.contactAction, null);
	}
}
