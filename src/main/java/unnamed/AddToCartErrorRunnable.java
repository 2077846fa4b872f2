/*
 * Shows a failed add-to-cart request's exception message as a short toast. The worker posts it
 * through the detail view's handler, so the toast is made there.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.view.WeShopDetailPageView;

final class AddToCartErrorRunnable implements Runnable {
    private AddToCartRunnable task;
    private Exception error;

    AddToCartErrorRunnable(AddToCartRunnable task, Exception e) {
        this.task = task;
        this.error = e;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(task.listener.detailView), this.error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
