/*
 * Handles the detail page's button in two ways. While the view reports itself collapsed, it
 * reveals the expandable panel, flips the arrow and starts a scroll task. Otherwise it shows the
 * progress dialog and starts the add-to-cart request on a new thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3715326.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
	final WeShopDetailPageView detailView;

    public ExpandClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopDetailPageView.isCollapsed(detailView)) {
            WeShopDetailPageView.getExpandableView(detailView).setVisibility(View.VISIBLE);
            // View.setRotation exists only from API 11, so on older devices the arrow stays
            // unrotated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getArrowView(detailView).setRotation(180.0f);
            }
            new WeShopDetailScrollTask(detailView).execute(new Integer[]{Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandableView(detailView).getHeight())), Integer.valueOf(15)});
        } else {
            WeShopDetailPageView.getProgressDialog(detailView).show();
            new Thread(new AddToCartRunnable(this)).start();
        }
    }
}
