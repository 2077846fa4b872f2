/*
 * Runnable that calls the shop home view's static refresh for the view it was built with, so a
 * refresh can be posted or scheduled.
 */
package unnamed;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class RefreshViewTask implements Runnable {
   private WeShopShopHomeView view;

   public RefreshViewTask(WeShopShopHomeView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      WeShopShopHomeView.refresh(this.view);
   }
}
