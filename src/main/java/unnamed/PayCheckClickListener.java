package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.WeShopPayActivity;

/**
 * 支付操作响应事件
 * 
 */
public final class PayCheckClickListener implements
		DialogInterface.OnClickListener {

	/**
	 * 当前支付的Activity
	 */
	final WeShopPayActivity activity;

	/**
	 * 支付类型
	 */
	final int payType;

	/**
	 * 支付操作响应事件
	 * @param activity 当前支付的Activity
	 * @param payType 支付类型
	 */
	public PayCheckClickListener(final WeShopPayActivity activity,
			final int payType) {
		this.activity = activity;
		this.payType = payType;

	}

	/**
	 * 启动支付检查任务
	 * @param dialog 对话框
	 * @param which 参数
	 * @see android.content.DialogInterface.OnClickListener#onClick(
	 * android.content.DialogInterface, int)
	 */
	public final void onClick(final DialogInterface dialog,
			final int which) {
		// The check runs off the UI thread. The dialog is passed along so the success path can
		// dismiss it.
		new Thread(new PayCheckTask(this, dialog)).start();

	}

}
