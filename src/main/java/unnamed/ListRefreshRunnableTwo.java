/*
 * Starts a load of the given list view when run, handing all the work to MListView.load.
 */
package unnamed;

import cn.zhui.client3715326.view.MListView;

public final class ListRefreshRunnableTwo implements Runnable {
	
	private MListView listView;
	
	public ListRefreshRunnableTwo(MListView _listView) {
		listView = _listView;
	}

	@Override
	public final void run() {
		
		MListView.load(listView);
	}	
}
