/*
 * Holds the views of one coupon detail row, so CouponListAdapter can rebind a recycled row without
 * looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3715326.MyCouponActivity;

/**
 * 
 * 优惠券详细信息的视图持有者
 * 
 */
public final class CouponDetailViewHolder {

	/**
	 * icon
	 */
	ImageView icon;

	/**
	 * 优惠券名称
	 */
	TextView title;

	/**
	 * 优惠券金额
	 */
	TextView amount;

	/**
	 * Wired to the layout's status view; the adapter writes points text into it.
	 */
	TextView points;

	/**
	 * 优惠券编码
	 */
	TextView code;

	/**
	 * 使用按钮
	 */
	TextView useButton;

	/**
	 * 退款按钮
	 */
	TextView refundButton;

	/**
	 * 状态
	 */
	TextView status;

	CouponDetailViewHolder(final MyCouponActivity activity) {
	}
}
