/*
 * Fetches payment parameters in the background and then starts the chosen payment client on the UI
 * thread. requestPayment builds the PayGet URL from the ActionItem fields and payType, stores the
 * parsed PayInfo on the activity, and returns the server's success flag. onPostExecute reads that
 * PayInfo back: payType 1 hands its orderInfo to AlipayClient, payType 2 passes it to
 * UnionPayLauncher, and other values do nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3715326.PaylistActivity;
import cn.zhui.client3715326.R;

public final class PayRequestTask extends AsyncTask<Object, Integer, Boolean> {
	final PaylistActivity activity;
	private ActionItem request;
	private Context context;
	private int payType;

	/**
	 * Runs on the AsyncTask worker thread; the params array is not read.
	 */
	@Override
	protected final Boolean doInBackground(Object[] params) {
		return requestPayment();
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		// On false (a server failure or any exception in requestPayment) the progress dialog closes
		// and the same toast as a failed start is shown.
		if (!result) {
			activity.dismissProgressDialog();
			Toast.makeText(activity, 2131165418, Toast.LENGTH_SHORT).show();
		} else {
			try {
				switch (payType) {
				case 1:
					AlipayClient alPay = new AlipayClient();
					boolean isAlPay = alPay.pay(PaylistActivity.getPayInfo(activity).orderInfo,
							PaylistActivity.getHandler(activity), 1, activity);
					// Only when the client reports it started is the old progress dialog replaced
					// by a new one showing the submit message.
					if (isAlPay) {
						activity.dismissProgressDialog();
						PaylistActivity.setProgressDialog(activity,
								ApiClient.showProgressDialog(activity, null, activity.getString(R.string.MyOrderDetailPaySubmit), false));
					}
					break;
				case 2:
					// Type 2 closes the progress dialog before launching, and a non-zero return
					// opens an error dialog whose buttons use UnionPayErrorOkListener and
					// UnionPayErrorCancelListener.
					activity.dismissProgressDialog();
					String payUID = PaylistActivity.getPayInfo(activity).orderInfo;

					int capiApi = UnionPayLauncher.startPay(activity, null, null, payUID,
							"00");
					if (capiApi != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								activity);
						builder.setIcon(R.drawable.app_icon)
								.setTitle(R.string.dialog_operation_fail_info2)
								.setMessage(R.string.unionpayerror_dialog_info)
								.setPositiveButton(R.string.dialog_ok, new UnionPayErrorOkListener(this))
								.setNegativeButton(R.string.cancel, new UnionPayErrorCancelListener(this));
						AlertDialog d1 = builder.create();
						d1.show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				Toast.makeText(activity, 2131165418, Toast.LENGTH_SHORT).show();
			}
		}
		super.onPostExecute(result);
	}

	public PayRequestTask(PaylistActivity paylistActivity, ActionItem item, Context context, int payType) {
		activity = paylistActivity;
		this.request = item;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPayment() {
		try {
			PaylistActivity activity = this.activity;
			Context context = this.context;
			ActionItem requestArgs = this.request;
			int payType = this.payType;

			// actionParam is appended as given, so when it is not empty it must begin with its own
			// "&" to stay a separate parameter.
			String urlString = AppConfig.getBaseUrl(context, requestArgs.host);
			urlString += "/pay/PayGet." + AppConfig.extension;
			urlString += "?ActionID=" + requestArgs.actionId + "&SourceID="
					    + requestArgs.sourceId + "&ZID=" + requestArgs.zid
					    + requestArgs.actionParam
					    + "&PayType=" + payType
					    + "&UIControl=" + requestArgs.uiControl;
			urlString += AppConfig.getCommonParams(context);

			// The action item's cacheTime is passed through, and the boolean argument is true only
			// when it is not negative; for example -1 gives false and 0 gives true.
			PayInfo stateInfo = new PayInfo(HttpClient.request(context, urlString, requestArgs.cacheTime,
					                   requestArgs.cacheTime >= 0, false));
			// The PayInfo is stored on the activity because onPostExecute and PayResultHandler
			// read it from there.
			PaylistActivity.setPayInfo(activity, stateInfo);

			if (PaylistActivity.getPayInfo(this.activity).statusInfo.success) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
