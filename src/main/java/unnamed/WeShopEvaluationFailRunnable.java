/*
 * Runs on the UI thread when the order-finish response's StatusInfo reports no success. It shows
 * that status message through the evaluation view's showMessage, and the activity is not finished.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 提交服务评价失败UI线程任务
 */
final class WeShopEvaluationFailRunnable implements Runnable {
	
	/** 提交服务评价任务 */
	private WeShopEvaluationSubmitTask task;
	
	/** ApiResult2 */
	private ApiResult2 result;

	/**
	 * @param task 提交服务评价任务
	 * @param result ApiResult2
	 */
	WeShopEvaluationFailRunnable(WeShopEvaluationSubmitTask task, ApiResult2 result) {
		this.task = task;
		this.result = result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.result.message);
	}
	
}
