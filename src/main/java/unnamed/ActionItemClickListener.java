/*
 * Handles a tap in a dialog whose items are the status's actions followed by one extra entry. A
 * tap inside the action list launches that action. A tap on the entry just past the list starts a
 * new content load on a fresh thread, unless the status sets noReload.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.ContentShowView;

public final class ActionItemClickListener implements
		DialogInterface.OnClickListener {
	private ContentShowView view;

	private ApiResult2 status;
	private Context context;
	private CharSequence[] items;

	public ActionItemClickListener(ContentShowView _view,
			ApiResult2 _status, Context _context,
			CharSequence[] _items) {
		view = _view;
		status = _status;
		context = _context;
		items = _items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// Indexes below actions.size() map one-to-one onto actions. For example, with 3 actions,
		// which=2 launches the third action and which=3 is the reload entry.
		if (which < (status.actions
				.size())) {
			ActionLauncher
					.launch(context,
							status.actions
									.get(which), null);
		} else if (which == status.actions
				.size()) {
			if (!status.noReload) {
				new Thread(view.loadContent)
						.start();
			} else {
				
				CharSequence[] items = this.items;
			}
		} else {			

			CharSequence[] items = this.items;
		}
	}
}
