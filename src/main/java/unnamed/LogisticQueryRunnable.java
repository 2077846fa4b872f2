/*
 * Queries logistics for the selected entry's actionParam on a worker thread, then posts the result
 * to the logistic view's handler. When the query throws, it posts the network error text into the
 * steps view instead.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {
	final LogisticItemClickListener parent;

	LogisticQueryRunnable(LogisticItemClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			LogisticResult result = ApiClient.queryLogistic((Context) WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);
			// The dialog is dismissed on both paths. A failed query shows the network error where
			// the steps go.
			WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
			WeShopLogisticView.getHandler(this.parent.view).post(new LogisticResultRunnable(this, result));
		} catch (Exception e) {
			WeShopLogisticView.getProgressDialog(this.parent.view).dismiss();
			e.printStackTrace();
			// The lambda runs on the handler's thread, so the TextView is touched only there.
			WeShopLogisticView.getHandler(this.parent.view).post(() -> ((TextView) this.parent.view
					.findViewById(R.id.logistic_steps)).setText(R.string.error_network));
		}

	}
}
