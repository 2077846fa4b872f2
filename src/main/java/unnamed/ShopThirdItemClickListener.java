/*
 * Launches the action of the third shop menu item. It reads index 2 at click time, so the menu
 * list must hold at least three items then.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ShopThirdItemClickListener
		implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ShopThirdItemClickListener(WeShopDetailPageView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View view)
	{
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ShopMenuItem) WeShopDetailPageView.getShopDetail(this.view).menuItems.get(2)).action, null);
	}
}
