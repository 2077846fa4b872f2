package unnamed;

import android.view.View;

import cn.zhui.client3715326.MyCouponActivity;

/**
 * 优惠券使用按钮的响应事件
 * 
 */
final class CouponUseClickListener implements View.OnClickListener {
    
	/**
	 * 当前优惠券列表的适配器
	 */
	private CouponListAdapter adapter;
	
	/**
	 * 当前优惠券对象
	 */
	private OrderItemEntry coupon;
	
	/**
	 * 构造函数
	 * @param adapter 当前优惠券列表的适配器
	 * @param coupon 当前优惠券对象
	 */
	CouponUseClickListener(final CouponListAdapter adapter,
			final OrderItemEntry coupon) {
		this.adapter = adapter;
		this.coupon = coupon;
	}

	/**
	 * 事件响应
	 * @param view 试图
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
    public final void onClick(final View view) {
    	// Only the coupon id is passed on. The coupon is captured at bind time, so this acts on
    	// the row as last bound.
    	MyCouponActivity.useCoupon(adapter.activity, coupon.id);
    }
}
