/*
 * One item of a cart group; CartListAdapter shows the first item's title as the group label.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderCartView;

/**
 * 购物车细节条目数据
 *
 */
public final class CartItemInfo {

   	public String title;

   	public String code;

    public int index;

   	public CartItemInfo(WeShopOrderCartView orderCartView)
    {
        super();
    }
}
