/*
 * Runnable that applies a prepared RelativeLayout.LayoutParams to the shop home view's search
 * input, so a size change can be posted and applied later by whatever runs it.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class LayoutParamsApplier implements Runnable {
   private WeShopShopHomeView view;
   private RelativeLayout.LayoutParams params;

   public LayoutParamsApplier(WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
      this.view = view;
      this.params = params;
   }

   @Override
   public final void run() {
      WeShopShopHomeView.getSearchInput(this.view).setLayoutParams(this.params);
   }
}
