package unnamed;

import android.content.Intent;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

/**
 * Activity result callback for the order detail page; it acts on only one request code.
 */
public final class OrderDetailResultListener implements ActivityResultCallback {
	
	final WeShopOrderDetailPage page;
	
	public OrderDetailResultListener(WeShopOrderDetailPage page) {
		this.page = page;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			new Thread(new OrderDetailPaymentTask(this, resultCode)).start();
		}
	}
	
}
