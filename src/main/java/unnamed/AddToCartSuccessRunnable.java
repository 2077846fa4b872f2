/*
 * Applies a successful cart add: it toasts the finished string, shows the cart badge with the
 * returned count and stores that count in the application-wide cartCount field.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3715326.MyApplication;
import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable implements Runnable {
    private AddToCartRunnable task;
    private CartAddResponse response;

    AddToCartSuccessRunnable(AddToCartRunnable task, CartAddResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopDetailPageView.getActivity(task.listener.detailView), WeShopDetailPageView.getActivity(task.listener.detailView).getResources().getString(R.string.addToCartFinished), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getCartCountView(task.listener.detailView).setVisibility(View.VISIBLE);
        // Concatenating with an empty string makes the int count into text. A bare int passed to
        // setText would be read as a resource id.
        WeShopDetailPageView.getCartCountView(task.listener.detailView).setText(response.count + "");
        MyApplication.cartCount = response.count;
        WeShopDetailPageView.getProgressDialog(task.listener.detailView).dismiss();
    }
}
