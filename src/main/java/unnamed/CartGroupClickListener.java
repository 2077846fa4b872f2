/*
 * Click handler for a cart group's promotion area. It looks up that group's item list and
 * promotion list in the cart view's maps by the entry's groupId and passes both to the cart view's
 * promotion dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartGroupClickListener implements View.OnClickListener {
	
	private  CartListAdapter owner;
	
	private CartEntry item;
	
	CartGroupClickListener(CartListAdapter owner, CartEntry item) {
		this.owner = owner;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		WeShopOrderCartView.showPromotionDialog(owner.owner, item.groupId, (List)owner.owner.groupItems.get(item.groupId), (ArrayList)owner.owner.groupPromotions.get(item.groupId));
	}
	
}
