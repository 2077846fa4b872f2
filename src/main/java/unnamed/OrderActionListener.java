/*
 * Click listener that passes its stored action to ActionLauncher along with the detail page's
 * activity and a null third argument; it does not read the clicked view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

/**
 * 订单操作监听器
 *
 */
public final class OrderActionListener implements View.OnClickListener {

    private WeShopOrderDetailPage page;

    private ActionItem action;

  	/**
	 * Constructor
	 *
	 */
	public OrderActionListener(WeShopOrderDetailPage orderDetailPage, ActionItem action)
    {
        super();
        this.page = orderDetailPage;
        this.action = action;
    }

    public final void onClick(View v)
    {
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), action, null);
    }
}
