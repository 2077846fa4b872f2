/*
 * Handles messages from the payment client on the UI thread. Only message code 1 is processed: it
 * closes the progress dialog, checks the result text with PayResultChecker against the stored
 * verifyKey, and then either finishes the activity on status {9000} or shows an alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3715326.PaylistActivity;
import cn.zhui.client3715326.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity paylistActivity) {
		activity = paylistActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			String resultInfo = (String) msg.obj;
			switch (msg.what) {
			case 1:
				activity.dismissProgressDialog();
				try {
					String pStr = "resultStatus=";
					int ps = pStr.length();
					int pss = resultInfo.indexOf(pStr);
					// Takes the text after resultStatus= up to and including the next closing
					// brace; for example a=1;resultStatus={9000};b=2 yields {9000}.
					String endString = resultInfo.substring(pss + ps, resultInfo.indexOf("}", pss + ps) + 1);
					PayResultChecker resultChecker = new PayResultChecker(resultInfo);
					int resultStatus = resultChecker.check(PaylistActivity.getPayInfo(activity).verifyKey);
					if (resultStatus == 1) {
						ApiClient.showAlert(activity, activity.getString(R.string.dialog_operation_fail_info2), activity.getResources().getString(R.string.payment_return_result_error),
								android.R.drawable.ic_dialog_alert);
					} else {
						if (endString.equals("{9000}")) {
							activity.setResult(activity.actionItem.uiControl);
							activity.finish();
						} else {
							// Any other status becomes a string resource name with the braces
							// stripped; for example {12} looks up alpay_error_12 by name in the
							// app package.
							String errorKey = "alpay_error_" + endString.substring(1, endString.length() - 1);

							int check = activity.getResources().getIdentifier(errorKey, "string", activity.getPackageName());

							ApiClient.showAlert(activity, activity.getString(R.string.dialog_operation_fail_info2), activity.getString(check),
									R.drawable.notification_icon);
						}
					}
				} catch (Exception e) {
					// Any parsing or lookup failure falls back to an alert that shows the raw
					// result text.
					e.printStackTrace();
					ApiClient.showAlert(activity, activity.getString(R.string.dialog_operation_fail_info2), resultInfo, R.drawable.notification_icon);
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e2) {
			e2.printStackTrace();
			return;
		}
	}

}
