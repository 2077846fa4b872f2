/*
 * Background job that fetches the order detail for the activity's sourceId and stores it on the
 * page. A failed status or a thrown exception is reported through a task posted to the page's UI
 * handler; a successful load calls onDetailLoaded on the loader's own thread.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable {
	
	final WeShopOrderDetailPage page;
	
	public OrderDetailLoader(WeShopOrderDetailPage page) {
		this.page = page;
	}
	@Override
	public final void run() {
		try {
			// The detail is stored before its status is checked, so a failed result still replaces
			// the page's detail, and OrderDetailUpdater reads its message from there.
			WeShopOrderDetailPage.setDetail(page, ApiClient.loadOrderDetail(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getActivity(page).launchInfo.sourceId));
			
			if(!WeShopOrderDetailPage.getDetail(page).status.success){
				WeShopOrderDetailPage.getUiHandler(page).post(new OrderDetailUpdater(this));
		    }else{
		    	page.onDetailLoaded();
		    }
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderDetailPage.getUiHandler(page).post(new OrderDetailErrorTask(this, e));
		}
	}
	
}
