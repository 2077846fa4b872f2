package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.MyCouponActivity;

/**
 * Opens the action attached to a tapped coupon row, using list index position − 1. Entries without
 * an action do nothing.
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;

	public CouponItemClickListener(MyCouponActivity paramMyCouponActivity) {
		activity = paramMyCouponActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// Position is offset by one for the list header
		if (((OrderItemEntry) MyCouponActivity.getCouponList(activity).get(paramInt - 1)).action != null) {
			ActionLauncher.launch(MyCouponActivity.getContext(activity),
					((OrderItemEntry) MyCouponActivity.getCouponList(activity).get(paramInt - 1)).action, null);
		}
	}
}
