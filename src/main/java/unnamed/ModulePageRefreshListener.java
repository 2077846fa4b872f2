/*
 * Action callback that forwards refresh to ModulePageView.refreshPage for its view.
 */
package unnamed;

import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageRefreshListener implements ActionCallback {
	private ModulePageView view;

	public ModulePageRefreshListener(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void refresh() {
		ModulePageView.refreshPage(this.view);
	}
}
