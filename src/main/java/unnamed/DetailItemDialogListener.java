/*
 * Handles a choice in the detail page's item dialog. Indexes below the action count launch that
 * action, and the next index reloads the page unless the result sets noReload.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.CommodityDetailPageView;

public final class DetailItemDialogListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private CommodityDetailPageView view;
	private ApiResult2 info;
	private Context context;

	public DetailItemDialogListener(CommodityDetailPageView view,
			ApiResult2 info, Context context,
			CharSequence[] items)
	{
		this.view = view;
		this.info = info;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// With three actions, 0 to 2 launch actions, 3 reloads, and any higher index does nothing.
		if (which < this.info.actions.size())
		{
			ActionLauncher.launch(this.context,
					this.info.actions.get(which), null);
		}
		// the entry right after the actions reloads the page
		else if ((which == this.info.actions.size()) && (!this.info.noReload))
		{
			new Thread(this.view.getLoadTask(this.view)).start();
		}
		else
		{
			CharSequence[] nop = this.items;
		}
	}
}
