/*
 * Dialog click handler whose choices line up with an ApiResult2's actions. An index inside the
 * action list launches that action, and the index just past it starts the grid's fetch task on a
 * new thread unless noReload is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.CListGridView;

public final class GridItemClickListener implements DialogInterface.OnClickListener
{
	private CListGridView gridView;
	private ApiResult2 result;
	private Context context;
	private CharSequence[] labels;
	
	public GridItemClickListener(CListGridView grid, ApiResult2 result, Context context, CharSequence[] labels)
	{
		this.gridView = grid;
		this.result = result;
		this.context = context;
		this.labels = labels;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int index)
	{
		if(index < this.result.actions.size())
		{
			ActionLauncher.launch(this.context, this.result.actions.get(index), null);
		}
		else if(index == this.result.actions.size() && !this.result.noReload)
		{
			// Example: with 3 actions, index 3 reloads, while index 4 and above launch nothing.
			new Thread(CListGridView.getFetchTask(this.gridView)).start();
		}
		else
		{
			CharSequence[] arr = labels;
		}
	}
}
