/*
 * Adds the selected item, SKU and quantity to the shop cart. It runs on the thread the expand
 * listener starts after showing its progress dialog. It builds a GET URL, parses the reply into a
 * CartAddResponse and hands visible results back through the detail view's handler as the success,
 * message or error runnable. The dialog is dismissed on both the normal and the exception path.
 */
package unnamed;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
    /**
     * Package-private so the posted runnables can reach the detail view through it.
     */
    final ExpandClickListener listener;

    AddToCartRunnable(ExpandClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopDetailPageView.getActivity(listener.detailView);
            long itemId = WeShopDetailPageView.getItemId(listener.detailView);
            long skuId = WeShopDetailPageView.getSelectedSku(listener.detailView);
            int quantity = WeShopDetailPageView.getQuantityView(listener.detailView).getValue();
            // For example, item 12, SKU 34 and quantity 2 give ItemID=12&SkuId=34&Num=2, followed
            // by the common parameters.
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartAdd." + AppConfig.extension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + quantity + AppConfig.getCommonParams(activity);
            String response = HttpClient.get(activity, url, 0, true, false);
            CartAddResponse result = new CartAddResponse(response);
            if (result.status.success) {
                // A successful reply with a count of zero or less posts nothing, so the user only
                // sees the dialog close.
                if (result.count > 0) {
                    WeShopDetailPageView.getHandler(listener.detailView).post(new AddToCartSuccessRunnable(this, result));
                }
            } else {
                WeShopDetailPageView.getHandler(listener.detailView).post(new AddToCartMessageRunnable(this, result));
            }
            WeShopDetailPageView.getProgressDialog(listener.detailView).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getProgressDialog(listener.detailView).dismiss();
            WeShopDetailPageView.getHandler(listener.detailView).post(new AddToCartErrorRunnable(this, e));
        }
    }
}
