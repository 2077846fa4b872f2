package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageItemClickListener implements
		DialogInterface.OnClickListener {
	private ModulePageView view;
	private ApiResult2 item;
	private Context context;
	private CharSequence[] items;

	public ModulePageItemClickListener(ModulePageView view, ApiResult2 item,
			Context context, CharSequence[] items) {
		this.view = view;
		this.item = item;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indices below actions.size() launch that action. With 2 actions, index 2 retries unless
		// retry is disabled, and higher indices do nothing.
		if (which < item.actions.size()) {
			ActionLauncher.launch(this.context, item.actions.get(which),
					null);
		} else if ((which == item.actions.size()) && (item.noReload == false)) {
			// the entry after the actions retries loading the page
			new Thread(ModulePageView.getLoadTask(this.view)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
