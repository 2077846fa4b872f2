/*
 * Caches the child views of one CartListAdapter row. Only one set is filled per row: nameView,
 * priceView and quantityEdit for the sku layout, the rest for the promo layout. The adapter tells
 * the two kinds apart by whether nameView or titleView is null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopOrderCartView;

/**
 * 购物车条目
 *
 */
public final class CartItemHolder2 {

    TextView nameView;
    TextView priceView;
    EditText quantityEdit;
    /** The watcher the last bind gave quantityEdit. */
    QuantityTextWatcher quantityWatcher;

    TextView titleView;
    TextView quantityView;
    TextView subtitleView;
    TextView statusView;

    TextView discountView;
    TextView tagView;
    LinearLayout groupLayout;
    RelativeLayout extraLayout;
    TextView actionView;
    RelativeLayout groupExtraLayout;
    TextView groupLabelView;

  	/**
	 * Constructor
	 *
	 */
	CartItemHolder2(WeShopOrderCartView orderCartView) 
	{
		super();
	}
}
