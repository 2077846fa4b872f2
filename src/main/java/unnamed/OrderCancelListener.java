/*
 * On click, launches its stored ActionItem through ActionLauncher with the detail page's activity
 * and a null third argument, as OrderActionListener does.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

public final class OrderCancelListener implements View.OnClickListener {

    private WeShopOrderDetailPage page;

    private ActionItem action;

  	/**
	 * Constructor
	 *
	 */
	public OrderCancelListener(WeShopOrderDetailPage orderDetailPage, ActionItem action)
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
