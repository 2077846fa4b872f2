/*
 * Row holder for CartDetailAdapter, kept as the row view's tag and holding its TextView.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopOrderCartView;

/**
 * 购物车细节
 *
 */
public final class CartDetailHolder {

    TextView text;

  	/**
	 * Constructor
	 *
	 */
	CartDetailHolder(WeShopOrderCartView orderCartView) 
	{
		super();
	}
}
