/*
 * Handles the pay result string sent back as message 1. It cuts the status code out of the text
 * and checks the result with the order's verify key. It then either shows an error or, on code
 * {9000}, finishes the pay screen and opens BaseActivity with buyok true.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.WeShopPayActivity;

/**
 *  支付回调处理流程
 * 
 */
public final class PayResultHandler2 extends Handler {
	
	/**
	 * 相关联的Activity
	 */
	private WeShopPayActivity activity;

	/**
	 * 支付回调处理流程
	 * @param activity 当前相关联的Activity
	 */
	public PayResultHandler2(final WeShopPayActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 消息响应
	 * @param msg 消息
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	public final void handleMessage(final Message msg) {

		try {
			String result = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.closeProgress();
				try {
					// Example: for text containing resultStatus={9000};, the scan starts right
					// after the marker, and stCode takes up to and including the next closing
					// brace, giving {9000}.
					int siIdxf = result.indexOf("resultStatus=");
					String strPrefix = "resultStatus=";
					siIdxf = siIdxf + strPrefix.length();
					int pIdx2 = result.indexOf("}", siIdxf);
					String stCode = result.substring(siIdxf, pIdx2 + 1);
					// A verify result of 1 is checked before the status code, so it takes priority
					// even over code {9000}.
					int statusCode = new AlixResult(result).verify(
							WeShopPayActivity.getPayInfo(this.activity).verifyKey);
					if (statusCode == 1) {
						ApiClient.showAlert(activity, activity
								.getString(R.string.info), activity
								.getResources().getString(
										R.string.remote_call_failed),
								android.R.drawable.ic_dialog_alert);
					} else if (stCode.equals("{9000}")) {

						// The result passed back is 60235 only when the screen's return code is
						// already 60235; otherwise it is 1.
						if (WeShopPayActivity.getReturnCode(this.activity) != 60235) {
							activity.setResult(1);
							
						} else {
							activity
									.setResult(60235);							
						}
						activity.finish();
						Intent intent = new Intent(

								activity.getBaseContext(),

								BaseActivity.class);
						ActionItem aItem = new ActionItem();
						aItem.actionType = 200003;
						intent.putExtra("buyok", true);
						intent.putExtra("toUID", WeShopPayActivity
								.getToUid(this.activity));
						intent.putExtra("ActionItem", aItem);
						activity.startActivityForResult(intent,
								60234);

					} else {
						// 按状态码查找对应的错误提示文字
						ApiClient.showAlert(
								
								activity,
								activity.getString(R.string.info),
								activity.getString(activity
										.getResources()
										.getIdentifier(
												"alpay_error_"
														+ stCode.substring(1,
																stCode
																		.length() - 1),
												"string",
												activity.getPackageName())),
								R.drawable.info);

					}
				} catch (Exception e) {

					// For other codes the braces are stripped to build a resource name; code
					// {1234} looks up alpay_error_1234. A missing name throws
					// Resources.NotFoundException, and like any parse error it lands here and
					// shows the raw result text.
					e.printStackTrace();
					ApiClient.showAlert(activity, activity
							.getString(R.string.info), result,
							R.drawable.info);

				}

				break;

			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();

		}

	}
}
