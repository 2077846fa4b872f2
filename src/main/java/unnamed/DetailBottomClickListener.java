/*
 * While the detail page is collapsed, a click on its bottom control expands it. Otherwise the
 * click launches action type 230 with the detail URL plus the selected SKU and quantity.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class DetailBottomClickListener implements View.OnClickListener {
	private WeShopDetailPageView detailView;

	public DetailBottomClickListener(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	public final void onClick(View view) {
		if (WeShopDetailPageView.isCollapsed(this.detailView)) {
			WeShopDetailPageView.getExpandableView(this.detailView).setVisibility(View.VISIBLE);
			// Rotation needs API 11 or higher. On older versions the arrow keeps its angle, but
			// the view still expands.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(this.detailView).setRotation(180.0F);
			}

			(new WeShopDetailScrollTask(this.detailView)).execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandableView(this.detailView).getHeight()), Integer.valueOf(15)});
		} else if (AppUtils.isNetworkAvailable((Context) WeShopDetailPageView.getActivity(this.detailView))) {
			// For example, detailUrl "d?id=5", SKU 7 and quantity 2 give
			// "d?id=5&SkuID=7&BuyCount=2". Without a network, the click does nothing.
			String param = WeShopDetailPageView.getShopDetail(this.detailView).detailUrl + "&SkuID=" + WeShopDetailPageView.getSelectedSku(this.detailView) + "&BuyCount=" + WeShopDetailPageView.getQuantityView(this.detailView).getValue();
			ActionItem item = new ActionItem();
			item.actionType = 230;
			item.actionParam = param;
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), item, null);
		}

	}
}
