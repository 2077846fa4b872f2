/*
 * Maps a dialog choice index onto a result's actions: an index below the action count launches
 * that action in the stored context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageItemClickListener implements
		DialogInterface.OnClickListener {
	private ModulePageView view;
	private ApiResult2 result;
	private Context context;
	private CharSequence[] items;

	public ModulePageItemClickListener(ModulePageView view, ApiResult2 result,
			Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With 3 actions, indexes 0 to 2 launch an action, and 3 restarts the load task unless
		// noReload is set; no other index starts anything.
		if (which < result.actions.size()) {
			ActionLauncher.launch(this.context, result.actions.get(which),
					null);
		} else if ((which == result.actions.size()) && (result.noReload == false)) {
			// the entry after the actions retries loading the page
			new Thread(ModulePageView.getLoadTask(this.view)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
