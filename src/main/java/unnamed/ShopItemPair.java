/*
 * Holds the two items of one shop home row; ShopHomeAdapter handles null in either field.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class ShopItemPair {
	
	public ShopItem first;

	public ShopItem second;

	public ShopItemPair(WeShopShopHomeView weShopShopHomeView) {

	}

}
