/*
 * Posted by OrderDetailLoader when the loaded detail reports failure; on the UI thread it shows
 * that detail's status message through the page.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

final class OrderDetailUpdater implements Runnable {
	
	private OrderDetailLoader owner;
	
	OrderDetailUpdater(OrderDetailLoader owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		WeShopOrderDetailPage.showMessage(owner.page, WeShopOrderDetailPage.getActivity(owner.page), WeShopOrderDetailPage.getDetail(owner.page).status.message);
	}
	
}
