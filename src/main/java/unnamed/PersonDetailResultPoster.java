/*
 * Carries a failed load's status from the background person detail task to the handler, where run
 * passes it, along with the activity, to the view's handleResult.
 */
package unnamed;

import cn.zhui.client3715326.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
	private PersonDetailLoadTask task;
	private ApiResult2 result;
	
	PersonDetailResultPoster(PersonDetailLoadTask task, ApiResult2 result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		this.task.view.handleResult(PersonDetailPageView.getActivity(this.task.view), this.result);
	}
}
