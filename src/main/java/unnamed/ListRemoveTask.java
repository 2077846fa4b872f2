/*
 * Removes one item from a list adapter's items, then refreshes the list view. When nothing is
 * left, it switches to the empty-state layout and shows a message.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.CListView;

final class ListRemoveTask implements Runnable {
	private ListHolder holder;

	ListRemoveTask(ListHolder holder)
	{
		this.holder = holder;
	}

	public final void run()
	{
		this.holder.listener.owner.adapter.items.remove(this.holder.listener.owner.item);
		// The size is checked after removal, so removing the last item shows the empty layout
		// instead of refreshing the list.
		if (this.holder.listener.owner.adapter.items.size() == 0)
		{
			CListView.getListContent(this.holder.listener.owner.adapter.listView).setVisibility(View.GONE);
			CListView.getEmptyLayout(this.holder.listener.owner.adapter.listView).setVisibility(View.VISIBLE);
			((TextView) this.holder.listener.owner.adapter.listView.findViewById(R.id.empty_msg)).setText(this.holder.listener.owner.adapter.context.getResources().getString(2131165393));
		} else
		{
			CListView.getListAdapter(this.holder.listener.owner.adapter.listView).notifyDataSetChanged();
		}
	}
}
