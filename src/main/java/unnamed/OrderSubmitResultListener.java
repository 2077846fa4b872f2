/*
 * Keeps the order submit view and prices its order again on a background thread when the address
 * book returns a chosen receiver address.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3715326.view.WeShopOrderSubmitView;

/**
 * The order submit page's results: an address chosen in the address book (result 10002) prices the
 * order again for it.
 */
public final class OrderSubmitResultListener implements ActivityResultCallback {
    final WeShopOrderSubmitView view;

    public OrderSubmitResultListener(WeShopOrderSubmitView view) {
        this.view = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored, so the address and the prices stay as they
        // were.
        if (requestCode == 60234 && resultCode == 10002) {
            view.address = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
            reload();
        }
    }

    /** Asks the server for the order's prices again. */
    public final void reload() {
        // Each call starts its own thread, so two quick calls run side by side and post their
        // answers in whatever order they finish.
        new Thread(new OrderSubmitContext(this)).start();
    }
}
