/*
 * Carries a failed load's status from the background load task to the handler, where run passes
 * it, along with the page's activity, to the view's handleResult.
 */
package unnamed;

import cn.zhui.client3715326.view.ModulePageView;

final class ModulePageResultPoster implements Runnable {
	private ModulePageLoadTask task;
	private ApiResult2 result;
	
	ModulePageResultPoster(ModulePageLoadTask task, ApiResult2 result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		this.task.view.handleResult(ModulePageView.getActivity(this.task.view), this.result);
	}
}
