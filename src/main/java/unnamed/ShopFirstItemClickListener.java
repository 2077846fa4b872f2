/*
 * Launches the action of the first shop menu item. It reads index 0 at click time, so the menu
 * list must hold at least one item then.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopFirstItemClickListener
		implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopFirstItemClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ShopMenuItem) WeShopDetailPageView.getShopDetail(this.view).menuItems.get(0)).action, null);
	}
}
