/*
 * Row holder for SubmitItemAdapter, keeping the TextView of one list_order_item row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopOrderSubmitView;

/**
 * 订单确认表条目
 *
 */
public final class ItemHolder {

    TextView text;

  	/**
	 * Constructor
	 *
	 */
	ItemHolder(WeShopOrderSubmitView orderSubmitView) {
		super();
	}
}
