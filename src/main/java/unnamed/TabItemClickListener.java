/*
 * Click handler for a tab title. It records the tapped ActionItem as the view's selected action,
 * then tells the view that a tab was selected, in that order.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGridImgTxtView;

final class TabItemClickListener implements View.OnClickListener {
    TabItemClickListener(TabListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	private TabListAdapter adapter;

	private ActionItem item;

	public void onClick(View view)
     {
		CListGridImgTxtView.setSelectedAction(adapter.view, item);
		CListGridImgTxtView.onTabSelected(adapter.view);
     }
}
