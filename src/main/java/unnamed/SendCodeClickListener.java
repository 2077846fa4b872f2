/*
 * Checks the phone field before a code is requested: an empty field and a length other than 11
 * each show their own long toast. Otherwise it starts the request thread and a 60-second
 * CountdownTask together, so the button is locked whatever the request returns.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;

	public SendCodeClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	public final void onClick(View view) {
		if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), 2131165559, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(this.loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), 2131165560, Toast.LENGTH_LONG).show();
		} else {
			(new Thread(new SendCodeRequestRunnable(this))).start();
			(new CountdownTask(this.loginView)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
		}

	}
}
