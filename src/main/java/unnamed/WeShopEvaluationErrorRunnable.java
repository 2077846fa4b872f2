/*
 * Runs on the UI thread when the submit thread throws. It shows the exception's message through
 * the evaluation view's showMessage, reaching the view through the task's listener. Some
 * exceptions carry a null message.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopEvaluationView;

/**
 * 提交服务评价异常UI线程任务
 */
final class WeShopEvaluationErrorRunnable implements Runnable {
	
	/** 提交服务评价任务 */
	private WeShopEvaluationSubmitTask task;
	
	/** Exception */
	private Exception error;

	/**
	 * @param task 提交服务评价任务
	 * @param error Exception
	 */
	WeShopEvaluationErrorRunnable(WeShopEvaluationSubmitTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		WeShopEvaluationView.showMessage(this.task.listener.view, WeShopEvaluationView.getActivity(this.task.listener.view), this.error.getMessage());
	}
	
}
