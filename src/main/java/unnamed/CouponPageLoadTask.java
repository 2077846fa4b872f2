/*
 * Loads one page of the user's coupons off the UI thread and merges it into the activity's list.
 * The request asks for the activity's current page with 20 items; the parsed result is stored on
 * the activity, its paging overwrites the current page and page count, and the list view's
 * isLastPage flag is set from them. The page's coupons replace or extend the list, any moreCoupons
 * are appended, and an empty or non-empty action is posted. An unsuccessful status or an exception
 * posts nothing.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3715326.MyCouponActivity;

public final class CouponPageLoadTask implements Runnable {
	final MyCouponActivity activity;

	public CouponPageLoadTask(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			// The page number sent is the one the activity holds before this request; the server's
			// paging may change it afterwards.
			int page = MyCouponActivity.getCurrentPage(this.activity);

			String urlString = AppConfig.getBaseUrl(context, "");
			urlString += "/weshop/coupon/wsusercouponlist.json?"
					+ "&CurrentPage=" + page + "&PageSize=20";
			urlString += AppConfig.getCommonParams(context);

			CouponListResult result = new CouponListResult(HttpClient.request(context, urlString, 0, true, false));
			MyCouponActivity.setListResult(activity, result);

			if (MyCouponActivity.getListResult(this.activity).statusInfo.success) {
				if (MyCouponActivity.getListResult(this.activity).paging != null) {
					MyCouponActivity.setCurrentPage(this.activity,
							MyCouponActivity.getListResult(this.activity).paging.currentPage);
					MyCouponActivity.setPageCount(this.activity,
							MyCouponActivity.getListResult(this.activity).paging.pageCount);
				}
				// Last page means the two counters are equal; for example page 3 of 3 sets
				// isLastPage, while page 2 of 3 clears it.
				if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity)) {
					MyCouponActivity.getListView(this.activity).isLastPage = true;
				} else {
					MyCouponActivity.getListView(this.activity).isLastPage = false;
				}
				// Later pages are appended, the first page replaces the list
				if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
					MyCouponActivity.getCouponList(this.activity).addAll(
							MyCouponActivity.getListResult(this.activity).coupons);
				} else {
					MyCouponActivity.setCouponList(this.activity,
							MyCouponActivity.getListResult(this.activity).coupons);
				}
				if ((MyCouponActivity.getListResult(this.activity).moreCoupons != null)
						&& (MyCouponActivity.getListResult(this.activity).moreCoupons.size() > 0)) {
					MyCouponActivity.getCouponList(this.activity).addAll(
							MyCouponActivity.getListResult(this.activity).moreCoupons);
				}
				if ((MyCouponActivity.getCouponList(this.activity) == null)
						|| (MyCouponActivity.getCouponList(this.activity).size() <= 0)) {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponPageEmptyAction(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponListUpdateAction(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
