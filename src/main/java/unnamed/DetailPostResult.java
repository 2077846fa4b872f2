/*
 * Shows a failed load status on the base activity; DetailLoadTask posts it to the UI handler.
 */
package unnamed;

final class DetailPostResult implements Runnable {
	private DetailLoadTask parent;
	private ApiResult2 info;

	DetailPostResult(DetailLoadTask task,
			ApiResult2 info)
	{
		this.parent = task;
		this.info = info;
	}

	public final void run()
	{
		this.parent.view.showStatus(this.parent.view.getBaseActivity(this.parent.view), this.info);
	}
}
