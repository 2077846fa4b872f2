/*
 * Applies a submit response to the order submit view on the UI thread. On success it shows the
 * result. Then, for the coupon and for the discount, it takes the old amount out of the running
 * total, adds the new amount and rewrites the total label. On failure it only shows the status
 * message.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderSubmitView;

final class OrderSubmitRefresher implements Runnable {
	
	private OrderSubmitContext owner;
	
	private SubmitResponse result;
	
	OrderSubmitRefresher(OrderSubmitContext owner, SubmitResponse result) {
		this.owner = owner;
		this.result = result;
	}
	@Override
	public final void run() {
		if(result.status.success){
			WeShopOrderSubmitView.showResult(owner.parent.view, result);
			// Only a selected coupon with a non-empty amount counts. The stored amount must be
			// read for subtractFromTotal before setCouponAmount overwrites it; the new value is
			// then read back for addToTotal. parseDouble throws NumberFormatException on text that
			// is not a number.
			if(result.coupons.count > 0 && result.coupons.selected != null && result.coupons.selected.amount != null && !result.coupons.selected.amount.equals("")){
				WeShopOrderSubmitView.subtractFromTotal(owner.parent.view, WeShopOrderSubmitView.getCouponAmount(owner.parent.view));
				WeShopOrderSubmitView.setCouponAmount(owner.parent.view, Double.parseDouble(result.coupons.selected.amount));
				WeShopOrderSubmitView.addToTotal(owner.parent.view, WeShopOrderSubmitView.getCouponAmount(owner.parent.view));
				// The label is the currency symbol followed by the total to two decimals: 53 shows
				// as the symbol plus "53.00".
				WeShopOrderSubmitView.getTotalText(owner.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(owner.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.parent.view)));
			}
			
			// Runs after the coupon step and independently of it, so a response with both writes
			// the label twice, the second time with both changes applied.
			if(result.discount != null && result.discount.item != null && !result.discount.item.amount.equals("")){
				WeShopOrderSubmitView.subtractFromTotal(owner.parent.view, WeShopOrderSubmitView.getDiscountAmount(owner.parent.view));
				WeShopOrderSubmitView.setDiscountAmount(owner.parent.view, Double.parseDouble(result.discount.item.amount));
				WeShopOrderSubmitView.addToTotal(owner.parent.view, WeShopOrderSubmitView.getDiscountAmount(owner.parent.view));
				WeShopOrderSubmitView.getTotalText(owner.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(owner.parent.view) + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.parent.view)));
			}
			
			
		}else{
			WeShopOrderSubmitView.showMessage(owner.parent.view, WeShopOrderSubmitView.getActivity(owner.parent.view), result.status.message);
		}
	}
	
}
