/*
 * Runs on the activity's handler after a confirmed payment. It dismisses the check dialog, ends
 * the pay screen with result 1 and opens BaseActivity with buyok true, passing the pay type as
 * ResultCode.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable {

	private PayCheckTask task;

	PaySuccessRunnable(final PayCheckTask task) {
		this.task = task;

	}

	public final void run() {
		task.dialog.dismiss();
		task.listener.activity.setResult(1);
		task.listener.activity.finish();
		Intent intent = new Intent(
				task.listener.activity
						.getBaseContext(),
				BaseActivity.class);
		ActionItem aItem = new ActionItem();
		aItem.actionType = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity
				.getToUid(task.listener.activity));
		intent.putExtra("ActionItem", aItem);
		intent.putExtra("ResultCode", task.listener.payType);
		task.listener.activity.startActivityForResult(intent,
				60234);
	}

}
