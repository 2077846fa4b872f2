package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

/**
 * 使用优惠券的响应事件
 * 
 */
final class CouponUseOtherClickListener implements View.OnClickListener {

	/**
	 * 当前优惠券的适配器
	 */
	private CouponListAdapter adapter;

	/**
	 * 当前的优惠券
	 */
	private OrderItemEntry coupon;

	/**
	 * 构造函数
	 * @param adapter 当前优惠券的适配器
	 * @param coupon 当前的优惠券
	 */
	CouponUseOtherClickListener(final CouponListAdapter adapter,
			final OrderItemEntry coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	/**
	 * 响应操作
	 * @param view 试图
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(final View view) {
		// This makes the same call as CouponUseClickListener. CouponListAdapter attaches it to
		// type 2 detail rows.
		MyCouponActivity.useCoupon(adapter.activity, coupon.id);
	}
}
