/*
 * Item callback that, like ModulePageCloseListener, calls ModulePageView.reloadPage for its view
 * when dispatched.
 */
package unnamed;

import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageReloadListener implements ItemCallback {
	private ModulePageView view;

	public ModulePageReloadListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void dispatch() {
		ModulePageView.reloadPage(this.view);
	}
}
