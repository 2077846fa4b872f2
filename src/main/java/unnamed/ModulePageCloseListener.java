/*
 * Item callback that reloads the module page through ModulePageView.reloadPage when dispatched.
 */
package unnamed;

import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageCloseListener implements ItemCallback {
	private ModulePageView view;

	public ModulePageCloseListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void dispatch() {
		ModulePageView.reloadPage(this.view);
	}
}
