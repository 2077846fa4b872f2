/*
 * Applies a fetched list result to the list view on the UI side. Page 1 replaces the items and
 * later pages append to them. On first use it creates and attaches the adapter; otherwise it swaps
 * in the list and notifies the adapter. It then clears the loading flag.
 */
package unnamed;

import cn.zhui.client3715326.view.MListView;

public final class ListUpdateTask implements Runnable {
	
	private MListView listView;
	/** The page that was asked for. */
	private int page;
	
	public ListUpdateTask(MListView view, int page) {
		listView = view;
		this.page = page;
	}

	@Override
	public final void run() {

		// For example, page 2 appends the newly fetched items after those already shown.
		if (page > 1) {
			MListView.getItems(listView).addAll(
					MListView.getResult(listView).items);
		} else {
			MListView.setItems(listView, MListView.getResult(listView).items);
		}

		if (MListView.getItemAdapter(listView) == null) {
			MListView.setItemAdapter(listView, new ListItemAdapter(listView,
					MListView.getActivity(listView), MListView.getAdapterConfig(listView),
					MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(
					MListView.getItemAdapter(listView));

		} else {

			MListView.getItemAdapter(listView).items = MListView
					.getItems(listView);
			MListView.getItemAdapter(listView).notifyDataSetChanged();
		}
		// Loading is cleared only after the adapter holds the new list.
		MListView.setLoading(listView, false);
	}

}
