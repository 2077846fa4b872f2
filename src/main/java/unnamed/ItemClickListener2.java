/*
 * Tab click handler made per row by ItemListAdapter. It records the row's ActionItem as the grid's
 * current action and then calls onTabSelected, which comes after the action is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.CListGridView;

final class ItemClickListener2 implements View.OnClickListener
{
	private ItemListAdapter owner;
	private ActionItem item;

	ItemClickListener2(ItemListAdapter owner, ActionItem action)
	{
		this.owner = owner;
		this.item = action;
	}

	@Override
	public final void onClick(View v)
	{
		CListGridView.setCurrentAction(this.owner.gridView, this.item);
		CListGridView.onTabSelected(this.owner.gridView);
	}
}
