/*
 * Launches a shop item's action on the list view's activity when its row is clicked; the adapter
 * is kept only to reach that list view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.MListView;

final class ListItemClickListener implements View.OnClickListener {
	
	private ListItemAdapter adapter;
	private ShopItem item;
	
	ListItemClickListener(ListItemAdapter _adapter,ShopItem _item) {
		adapter = _adapter;
		item = _item;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(MListView.getActivity(adapter.listView),
				item.action, null);
	}
}
