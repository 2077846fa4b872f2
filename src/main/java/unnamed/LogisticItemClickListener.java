/*
 * Makes the clicked entry the only selected one in a logistics list, redraws the list and starts a
 * background query for that entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
	final WeShopLogisticView view;
	private List items;
	final ActionItem item;

	public LogisticItemClickListener(WeShopLogisticView view, List items, ActionItem item) {
		this.view = view;
		this.items = items;
		this.item = item;
	}

	public final void onClick(View clicked) {
		// Every element must be an ActionItem. Clearing all of them first leaves exactly one
		// selection.
		for (int i = 0; i < this.items.size(); ++i) {
			((ActionItem)this.items.get(i)).selected = false;
		}

		this.item.selected = true;
		this.view.updateItems(this.items, WeShopLogisticView.getSelectedIndex(this.view));
		(new Thread(new LogisticQueryRunnable(this))).start();
	}
}
