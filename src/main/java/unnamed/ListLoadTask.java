/*
 * Fetches one page of up to 20 list items in the background and stores the result on the list
 * view. A failed status or an exception posts a toast runnable that also reports the load as
 * failed. A successful, non-empty result updates the paging state and posts the list update, and
 * an empty one posts nothing.
 */
package unnamed;

import cn.zhui.client3715326.view.MListView;

public final class ListLoadTask implements Runnable {
	final MListView listView;
	
	public ListLoadTask(MListView _listView) {
		listView = _listView;
	}
	@Override
	public final void run() {
		try {
			MListView.setResult(listView, ApiClient.fetchPage(MListView.getActivity(listView),
					MListView.getSource(listView).actionParam, MListView.getPage(listView), 20));
			if (!(MListView.getResult(listView).status.success)) {
				MListView.getUiHandler(listView).post(
						new LoadSuccessToast(this));
			} else {
				if (MListView.getResult(listView).items.size() > 0) {

					if (MListView.getResult(listView).paging != null) {
						MListView.setPage(listView, MListView.getResult(listView).paging.page);
						MListView.setPageCount(listView, MListView.getResult(listView).paging.pageCount);
						// allLoaded becomes true once the page reached equals the page count, as
						// with page 3 of 3, and false otherwise, as with page 2 of 3.
						if (MListView.getPage(listView) == MListView.getPageCount(listView)) {
							MListView.getListView(listView).allLoaded = true;
						} else {
							MListView.getListView(listView).allLoaded = false;
						}
					}

					MListView.postUpdate(listView);
				}

			}
		} catch (Exception er) {
			er.printStackTrace();
			MListView.getUiHandler(listView).post(
					new LoadErrorToast(this, er));
		}
	}
}
