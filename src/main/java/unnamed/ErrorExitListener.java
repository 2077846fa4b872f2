/*
 * Exit button handler for the FetchErrorTask dialog; it reaches the grid view through the task's
 * GridFetchTask and finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGridView;

final class ErrorExitListener implements DialogInterface.OnClickListener
{
	private FetchErrorTask owner;
	
	ErrorExitListener(FetchErrorTask owner)
	{
		this.owner =  owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridView.getActivity(this.owner.owner.gridView).finish();
	}
}
