/*
 * Holds the views of one cart row so they can be looked up once and reused; the constructor's
 * argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopCartView;

public final class CartItemHolder {
	LinearLayout bottomRow;
	TextView countText;
	TextView deleteText;
	ImageView arrowIcon;
	TextView nameText;
	TextView noteText;
	TextView priceText;
	TextView statusText;
	ImageView thumbnail;
	LinearLayout topRow;
	TextView totalText;
	
	CartItemHolder(WeShopCartView cartView)
	{
	}
}
