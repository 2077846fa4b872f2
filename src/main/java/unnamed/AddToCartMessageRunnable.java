/*
 * Toasts the status message of a cart-add response whose status reports failure. The worker thread
 * posts it through the detail view's handler, and the task field only leads to that view.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class AddToCartMessageRunnable implements Runnable {
    private AddToCartRunnable task;
    private CartAddResponse response;

    AddToCartMessageRunnable(AddToCartRunnable task, CartAddResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(task.listener.detailView), response.status.message, Toast.LENGTH_SHORT).show();
    }
}
