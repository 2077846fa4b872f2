/*
 * Builds and shows a dialog from the stored builder each time it runs. The view argument is not
 * kept.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3715326.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
	private AlertDialog.Builder builder;

	public DialogShowRunnable(ContentShowView contentShowView,
			AlertDialog.Builder _builder) {
		builder = _builder;
	}

	@Override
	public final void run() {
		builder.create().show();
	}
}
