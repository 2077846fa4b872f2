package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.main;

public final class ItemClickListener implements
		AdapterView.OnItemClickListener {
	public ItemClickListener(main activity) {
		this.activity = activity;
	}

	private main activity;

	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Clicks from the main list view are ignored, as are positions past the end of the groups
		// list.
		if ((paramAdapterView != main.getListView(this.activity))
				&& (main.getData(this.activity).groups
						.size() > paramInt)) {
			// Several items open the first one with the group attached. One item opens alone. An
			// empty group does nothing.
			if (((ActionGroup) main.getData(this.activity).groups.get(
					paramInt)).items.size() > 1) {
				HomeItem localHomeItem = new HomeItem(true,
						(ActionGroup) main.getData(this.activity).groups.get(paramInt),
						null);
				ActionLauncher.launch(this.activity, (ActionItem) ((ActionGroup) main.getData(
						this.activity).groups.get(paramInt)).items.get(0),
						localHomeItem);
			} else if (((ActionGroup) main.getData(this.activity).groups.get(
					paramInt)).items.size() == 1)
				ActionLauncher.launch(this.activity, (ActionItem) ((ActionGroup) main.getData(
						this.activity).groups.get(paramInt)).items.get(0),
						null);
		}
	}
}
