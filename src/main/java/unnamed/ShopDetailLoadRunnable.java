/*
 * Shows the status message of a shop action entry through the detail view when run. No other field
 * of the entry is read.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class ShopDetailLoadRunnable
		implements Runnable
{
	private ShopDetailTaskContext wrapper;
	private ShopActionEntry entry;
	
	ShopDetailLoadRunnable(ShopDetailTaskContext context, ShopActionEntry entry)
	{
		wrapper = context;
		this.entry = entry;
	}
	
	@Override
	public final void run()
	{
		WeShopDetailPageView.showMessage(wrapper.parent.view, WeShopDetailPageView.getActivity(wrapper.parent.view), entry.status.message);
	}
}
