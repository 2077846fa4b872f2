/*
 * Launches the action of the first item in the section's group when tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopUserInfoView;

public final class ItemClickListener3 implements View.OnClickListener {
	
	private WeShopUserInfoView view;
	
	private ShopSection item;
	
	public ItemClickListener3(WeShopUserInfoView view, ShopSection item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The group needs at least one item; an empty list throws IndexOutOfBoundsException on
		// tap.
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view),
				this.item.group.items.get(0).action, null);
	}
}
