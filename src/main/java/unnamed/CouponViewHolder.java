/*
 * Caches the views of a plain coupon row. CouponListAdapter fills them when it inflates
 * coupon_list_item and stores the holder as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.MyCouponActivity;

/**
 * 
 * 优惠券列表项的视图持有者
 * 
 */
public final class CouponViewHolder {

	/**
	 * icon
	 */
	ImageView icon;

	/**
	 * 优惠券标题
	 */
	TextView title;

	/**
	 * 优惠券金额
	 */
	TextView amount;

	/**
	 * 状态说明
	 */
	TextView note;

	/**
	 * 优惠券有效日期
	 */
	TextView date;

	CouponViewHolder(final MyCouponActivity activity) {
	}
}
