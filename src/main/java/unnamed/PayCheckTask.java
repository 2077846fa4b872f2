/*
 * Checks on a background thread whether an order was paid. It calls WsOrderPayCheck with the
 * activity's TID and TIDs and reads the reply into PayCheckResult. The outcome is posted to the
 * activity's handler as PaySuccessRunnable or PayFailRunnable, so the dialog and the activity are
 * handled there rather than on this thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.WeShopPayActivity;

final class PayCheckTask implements Runnable {

	final PayCheckClickListener listener;

	final DialogInterface dialog;

	PayCheckTask(final PayCheckClickListener listener,
			final DialogInterface dialog) {
		this.listener = listener;
		this.dialog = dialog;

	}

	public final void run() {
		try {
			WeShopPayActivity activity = this.listener.activity;
			long o = WeShopPayActivity.getTid(this.listener.activity);
			String ot = WeShopPayActivity.getTids(this.listener.activity);
			String us = AppConfig.getBaseUrl(activity, "");
			String url = us
				+ "/weshop/order/WsOrderPayCheck."
				+ AppConfig.extension + "?TID=" + o + "&TIDs=" + ot
				+ AppConfig.getCommonParams(activity);
			PayCheckResult result = new PayCheckResult(HttpClient.request(activity, url, 0, true, false));			
			// Both the call status and the paid flag must hold; a successful call that reports
			// unpaid counts as a failure.
			if (result.statusInfo.success && result.paid) {
				WeShopPayActivity.getHandler(this.listener.activity)
						.post(new PaySuccessRunnable(this));	
			} else {
				WeShopPayActivity.getHandler(this.listener.activity)
						.post(new PayFailRunnable(this));				
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopPayActivity.getHandler(this.listener.activity)
					.post(new PayFailRunnable(this));
		}
	}
}
