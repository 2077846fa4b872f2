/*
 * Keeps a WeShopMyOrderView and forwards any order passed to showOrder to that view for display.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopMyOrderView;

public class WeShopOrderHolder {

    public final WeShopMyOrderView orderView;

    public WeShopOrderHolder(WeShopMyOrderView weShopMyOrderView) {
        this.orderView = weShopMyOrderView;
    }

    public void showOrder(Order order) {
        this.orderView.showOrder(order);
    }
}
