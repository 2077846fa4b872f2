/*
 * Builds the user's cart screen. The constructor inflates the list layout and queries the cart on
 * a background thread. It then posts back to the UI thread, which shows either a text message or a
 * per-shop adapter built from the reply's "Shops" list.
 */
package cn.zhui.client3715326.view;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3715326.BaseActivity;
import cn.zhui.client3715326.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiResult2;
import unnamed.CartShopAdapter;
import unnamed.JsonNode;

/**
 * The user's cart (action 231): the server's cart by shop; a shop opens its own cart.
 */
public class WeShopCartView extends LinearLayout {
    public WeShopCartView(final BaseActivity activity, ActionItem item) {
        super(activity);
        inflate(activity, R.layout.weshop_list, this);
        final ListView list = (ListView) findViewById(R.id.weshop_list);
        final TextView message = (TextView) findViewById(R.id.weshop_message);
        // The network query runs off the UI thread; post() then brings the result back, because
        // views may only be touched on the thread that created them.
        new Thread(() -> {
            JsonNode node = ApiClient.tryQuery(activity, "/weshop/cart/WsCartList", "");
            post(() -> {
                ApiResult2 status = new ApiResult2(node.getObject("StatusInfo"));
                // A failed status shows the server's message. A successful reply with no shops
                // shows the empty-cart text, so an empty list is never set.
                if (!status.success || node.getList("Shops").isEmpty()) {
                    message.setText(status.success ? activity.getString(R.string.cart_empty) : status.message);
                    return;
                }
                list.setAdapter(new CartShopAdapter(this, activity, node.getList("Shops")));
            });
        }).start();
    }
}
