/*
 * Runs on the worker thread that OrderSubmitResultListener.reload starts. It queries the order
 * confirm endpoint with the view's order parameters and posts the parsed answer to the view as an
 * OrderSubmitRefresher. It posts an error message instead, because Android views may only be
 * touched on their UI thread.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopOrderSubmitView;

/**
 * Asks the server to price the order for the page's shop, address and promotion, and shows the
 * answer on the page.
 */
final class OrderSubmitContext implements Runnable {
    final OrderSubmitResultListener parent;

    OrderSubmitContext(OrderSubmitResultListener parent) {
        this.parent = parent;
    }

    public final void run() {
        WeShopOrderSubmitView view = parent.view;
        try {
            SubmitResponse result = new SubmitResponse(ApiClient.query(view.getContext(),
                    "/weshop/order/WsOrderConfirm", view.orderParams()));
            view.post(new OrderSubmitRefresher(this, result));
        } catch (Exception e) {
            ApiClient.log("OrderSubmit", e.toString());
            view.post(() -> WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view),
                    view.getContext().getString(cn.zhui.client3715326.R.string.error_network)));
        }
    }
}
