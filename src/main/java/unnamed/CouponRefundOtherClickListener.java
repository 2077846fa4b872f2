package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

/**
 * 申请优惠券退款的响应事件
 * 
 */
final class CouponRefundOtherClickListener implements View.OnClickListener {

	/**
	 * 当前优惠券列表的适配器
	 */
	private CouponListAdapter adapter;

	/**
	 * 优惠券对象
	 */
	private OrderItemEntry coupon;

	/**
	 * 构造函数
	 * @param adapter 当前优惠券列表的适配器
	 * @param coupon 当前优惠券
	 */
	CouponRefundOtherClickListener(final CouponListAdapter adapter,
			final OrderItemEntry coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	/**
	 * 相应函数
	 * @param view 试图
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	public final void onClick(final View view) {
		// This makes the same call as CouponRefundClickListener. CouponListAdapter attaches it to
		// type 2 detail rows only.
		MyCouponActivity.refundCoupon(adapter.activity, coupon.id);
	}
}
