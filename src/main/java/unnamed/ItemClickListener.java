/*
 * Opens the tapped group when an adapter view other than the main list view reports a tap.
 * Positions at or past the end of the data's groups are ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.main;

public final class ItemClickListener implements
		AdapterView.OnItemClickListener {
	public ItemClickListener(main activity) {
		this.activity = activity;
	}

	private main activity;

	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		if ((parent != main.getListView(this.activity))
				&& (main.getData(this.activity).groups
						.size() > position)) {
			openGroup(this.activity, main.getData(this.activity).groups.get(position));
		}
	}

	/** Opens a group as a tap on the home's group does. */
	public static void openGroup(Context context, ActionGroup group) {
		// A group with several items launches its first item along with a HomeItem that carries
		// the whole group; a single item launches alone, and an empty group does nothing.
		if (group.items.size() > 1) {
			ActionLauncher.launch(context, group.items.get(0), new HomeItem(true, group, null));
		} else if (group.items.size() == 1)
			ActionLauncher.launch(context, group.items.get(0), null);
	}
}
