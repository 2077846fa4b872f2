/*
 * Runs an item's server request on a background thread, then acts on the main thread. With no
 * request it either embeds the item or starts BaseActivity with it. With an answer it shows the
 * failure, confirms an order operation, or adds the orders view to the container. The embedded,
 * for-result and error paths cast the context to BaseActivity or Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.component.LayoutRelative;
import cn.zhui.client3715326.view.WeShopMyOrderView;

/**
 * Opens an item in a mode: 0 starts its page, 1 starts it for result 60234 (the asking page reacts
 * when it returns), a negative mode embeds it into the container; my orders (232) embedded loads
 * the orders of the item's filter. An order operation (241) asks the server and tells the page
 * that opened it.
 */
public final class ApiTask extends AsyncTask<Object, Void, JsonNode> {
    private final Context context;
    private final ActionItem request;
    private final int mode;
    private final HomeItem innerItem;
    private final LayoutRelative container;
    private final RelativeLayout.LayoutParams params;

    public ApiTask(Context context, ActionItem request, int mode, HomeItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.request = request;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.params = params;
    }

    protected final JsonNode doInBackground(Object... args) {
        // An order operation always asks the server, whatever the mode.
        if (request.actionId == 241) {
            return ApiClient.tryQuery(context, "/weshop/order/WsOrderOperate", request.actionParam);
        }
        // Only embedded my orders also asks the server; every other case returns null and makes no
        // network call.
        return mode < 0 && request.actionId == 232
                ? ApiClient.tryQuery(context, "/weshop/order/WsMyOrderList", request.actionParam) : null;
    }

    protected final void onPostExecute(JsonNode node) {
        // A null answer in embedded mode means nothing was queried, so the item is embedded
        // directly.
        if (node == null && mode < 0) {
            ActionLauncher.embed((BaseActivity) context, request, innerItem, container, params);
            return;
        }
        if (node == null) {
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra(BaseActivity.EXTRA_ITEM, request);
            intent.putExtra(BaseActivity.EXTRA_HOME_ITEM, innerItem);
            // Mode 1 waits for result 60234, while mode 0 and any other non-negative mode start
            // the page without waiting for a result.
            if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            } else {
                context.startActivity(intent);
            }
            return;
        }
        // tryQuery turns a failed request into a failure status, so a failed request reaches the
        // error branch with the network-error message.
        ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
        if (!status.success) {
            ActionLauncher.showError((Activity) context, status.message, status);
        } else if (request.actionId == 241) {
            new AlertDialog.Builder(context).setMessage(status.message).setPositiveButton(R.string.ok, null).show();
            // Replays result 60234 with code 60235 through the page's callback, as a returned page
            // would, so the page can react to the changed order.
            if (context instanceof BaseActivity && ((BaseActivity) context).resultCallback != null) {
                ((BaseActivity) context).resultCallback.onActivityResult(60234, 60235, null);
            }
        } else {
            ArrayList<Order> orders = new ArrayList<Order>();
            for (JsonNode order : node.getList("Orders")) {
                // Each order keeps the list's status.
                orders.add(new Order(order, status));
            }
            container.addView(new WeShopMyOrderView((BaseActivity) context, request, orders), params);
        }
    }
}
