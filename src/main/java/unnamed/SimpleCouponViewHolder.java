/*
 * Caches the icon, title and date views of a coupon_list_item_3 row, which CouponListAdapter uses
 * for type 2 entries with id 0.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.MyCouponActivity;

/**
 * 
 * 简单优惠券列表项的视图持有者
 * 
 */
public final class SimpleCouponViewHolder {
	
	/**
	 * icon
	 */
	ImageView icon;
	
	/**
	 * 优惠券标题
	 */
	TextView title;
	
	/**
	 * 优惠券时间
	 */
	TextView date;

	SimpleCouponViewHolder(final MyCouponActivity activity) {
	}
}
