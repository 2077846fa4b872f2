/*
 * Launches the action of the second shop menu item. It reads index 1 at click time, so the menu
 * list must hold at least two items then.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopSecondItemClickListener
		implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopSecondItemClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ShopMenuItem) WeShopDetailPageView.getShopDetail(this.view).menuItems.get(1)).action, null);
	}
}
