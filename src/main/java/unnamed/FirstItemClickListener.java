/*
 * Click handler that IconLoadTask2 puts on the start-screen image: it launches the first item of
 * the task's list, cancels the pending hide runnable and hides the loading view; an empty list
 * does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.main;

final class FirstItemClickListener implements View.OnClickListener
{
	FirstItemClickListener(IconLoadTask2 parentTask)
	{
		this.owner = parentTask;
	}

	private IconLoadTask2 owner;

	public final void onClick(View v)
	{
	  if (this.owner.items.size() > 0)
	  {
	    ActionLauncher.launch(this.owner.activity, (ActionItem)this.owner.items.get(0), null);
	    main.getHandler().removeCallbacks(main.getHideRunnable(this.owner.activity));
	    main.getLoadingView(this.owner.activity).setVisibility(View.GONE);
	  }
	}
}
