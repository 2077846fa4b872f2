/*
 * A code and a value, both strings, for one price entry of the submit view.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderSubmitView;

/**
 * 价格信息
 *
 */
public final class PriceInfo {

   	public String code;

   	public String value;

   	public PriceInfo(WeShopOrderSubmitView orderSubmitView)
    {
        super();
    }
}
