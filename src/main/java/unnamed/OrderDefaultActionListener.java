/*
 * On click, takes the action at index 1 of the page's loaded order detail, clears its needsConfirm
 * flag and launches it with the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

public final class OrderDefaultActionListener implements View.OnClickListener {

    private WeShopOrderDetailPage page;

  	/**
	 * Constructor
	 *
	 */
	public OrderDefaultActionListener(WeShopOrderDetailPage orderDetailPage)
    {
        super();
        this.page = orderDetailPage;
    }

    public final void onClick(View v)
    {
        // The detail needs at least two actions, or get(1) throws; the flag stays cleared on that
        // shared action object after this click.
        WeShopOrderDetailPage.getDetail(page).actions.get(1).needsConfirm = false;
        ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getDetail(page).actions.get(1), null);
    }
}
