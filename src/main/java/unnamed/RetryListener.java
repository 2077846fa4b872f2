/*
 * Retry button handler for the FetchErrorTask dialog that shows the grid's loading dialog again
 * and runs the grid's fetch task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGridView;

final class RetryListener implements DialogInterface.OnClickListener
{
	private FetchErrorTask owner;
	
	RetryListener(FetchErrorTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridView.getLoadingDialog(this.owner.owner.gridView).show();
		new Thread(CListGridView.getFetchTask(this.owner.owner.gridView)).start();
	}
}
