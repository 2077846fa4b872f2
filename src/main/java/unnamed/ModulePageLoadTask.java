/*
 * Loads a module page on a background thread and routes the outcome. A failure status goes to the
 * view's handleResult through the handler, success goes to onPageLoaded, and an exception leads to
 * an error dialog.
 */
package unnamed;

import cn.zhui.client3715326.view.ModulePageView;

public final class ModulePageLoadTask implements Runnable {
	final ModulePageView view;

	public ModulePageLoadTask(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// While a load is in progress, the loading flag makes a second run do nothing.
			if (!ModulePageView.isLoading(this.view)) {
				ModulePageView.setLoading(this.view, true);
				ModulePageView.setPageData(
						this.view,
						ApiClient.loadModulePage(ModulePageView.getActivity(this.view), ModulePageView.getModuleId(this.view),
								ModulePageView.getPageParams(this.view)));
				// On failure the result is posted to handleResult, which clears the loading flag.
				if (!ModulePageView.getPageData(this.view).status.success) {
					ApiResult2 result = ModulePageView.getPageData(this.view).status;
					ModulePageView.getHandler(this.view).post(new ModulePageResultPoster(this, result));
				} else {
					// On success the loading flag stays set here; ModulePageDataLoader and
					// ModulePageWebViewClient.onPageFinished clear it.
					ModulePageView.onPageLoaded(this.view);
					ModulePageView.getProgressDialog(this.view).dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The flag is cleared before the error dialog is posted, so its retry button can start
			// a new load.
			ModulePageView.setLoading(this.view, false);
			ModulePageView.getProgressDialog(this.view).dismiss();
			ModulePageView.getHandler(this.view).post(new ModulePageErrorDialog(this, e));
		}

	}
}
