/*
 * Started on its own thread by OrderDetailResultListener, which passes the activity's result code
 * in here. Only the value 60235 triggers a reload, which runs the page's load task on another new
 * thread.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

final class OrderDetailPaymentTask implements Runnable {
	
	private OrderDetailResultListener owner;
	
	private int requestCode;
	
	OrderDetailPaymentTask(OrderDetailResultListener owner, int requestCode) {
		this.owner = owner;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {
		if (60235 == requestCode) {
			new Thread(WeShopOrderDetailPage.getLoadTask(owner.page)).start();
		}
	}
	
}
