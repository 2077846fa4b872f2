/*
 * Locks the login view's send-code button and shows a countdown on it. onPreExecute disables the
 * button. countDown publishes each value from the start down to 0, sleeping one second between
 * them, and onProgressUpdate puts each value in place of "#" in a string resource. onPostExecute
 * re-enables the button and resets its text. A start of 60 gives 61 updates over about 61 seconds.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3715326.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	private WeShopLoginView loginView;

	CountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	protected final Object doInBackground(Object[] params) {
		return this.countDown((Integer[])params);
	}

	protected final void onPostExecute(Object o) {
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.loginView).setText(2131165630);
	}

	protected final void onProgressUpdate(Object[] values) {
		Integer[] seconds = (Integer[])values;
		WeShopLoginView.getSendCodeButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(2131165609).replace("#", String.valueOf(seconds[0])));
	}

	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.loginView).setEnabled(false);
	}

	private Void countDown(Integer... start) {
		int remaining = start[0];

		while(remaining >= 0) {
			this.publishProgress(new Integer[]{remaining});

			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			--remaining;
		}

		return null;
	}
}
