/*
 * Holds an option's type and a note that starts as an empty string.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderCartView;

/**
 * 购物车执行信息
 *
 */
public final class CartOptionInfo {

   	public int type;
    String note = "";

   	public CartOptionInfo(WeShopOrderCartView orderCartView)
    {
        super();
    }
   	
   	
}
