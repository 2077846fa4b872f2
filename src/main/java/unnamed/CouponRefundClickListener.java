package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

/**
 * 优惠券退款的响应事件
 * 
 */
final class CouponRefundClickListener implements View.OnClickListener {

	/**
	 * 优惠券列表的适配器
	 */
	private CouponListAdapter adapter;

	/**
	 * 优惠券对象
	 */
	private OrderItemEntry coupon;

	/**
	 * 构造函数
	 * @param adapter 优惠券列表的适配器
	 * @param coupon 当前的优惠券对象
	 */
	CouponRefundClickListener(final CouponListAdapter adapter,
			final OrderItemEntry coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	/**
	 * 触发操作
	 * @param view 试图
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(final View view) {
		// Only the coupon id is passed on. The coupon is captured when CouponListAdapter binds the
		// row, so this refunds that coupon.
		MyCouponActivity.refundCoupon(adapter.activity, coupon.id);
	}
}
