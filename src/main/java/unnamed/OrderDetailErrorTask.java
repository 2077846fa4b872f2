/*
 * Posted to the UI thread by OrderDetailLoader when loading throws; it shows the exception's
 * message, which can be null, through the detail page.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
	
	private OrderDetailLoader owner;
	
	private Exception error;
	
	OrderDetailErrorTask(OrderDetailLoader owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}
	@Override
	public final void run() {
		WeShopOrderDetailPage.showMessage(owner.page, WeShopOrderDetailPage.getActivity(owner.page), error.getMessage());
	}
	
}
