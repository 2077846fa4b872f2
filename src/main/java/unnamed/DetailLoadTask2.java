/*
 * Loads the detail page in the background: it fetches the page number kept for the current tab,
 * stores the result on the view, and then posts UI work to the view's handler. A successful status
 * goes to DetailListUpdateTask, which appends rows and dismisses the loading dialog. A failed
 * status goes to DetailPostTask, which shows the result dialog, and the dialog is dismissed here.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3715326.R;
import cn.zhui.client3715326.view.WeiboDetailPageView;

public final class DetailLoadTask2 implements Runnable {
   /**
    * The posted tasks read this field to reach the same view.
    */
   final WeiboDetailPageView view;

   public DetailLoadTask2(WeiboDetailPageView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      try {
         // Any tab other than 1 or 2 skips the fetch, so the status check below reads whatever
         // detail was stored earlier.
         switch(WeiboDetailPageView.getCurrentTab(this.view)) {
         case 1:
            WeiboDetailPageView.setDetail(this.view, ApiClient.getDetailPage(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getFirstTabPage(this.view), false));
            break;
         case 2:
            WeiboDetailPageView.setDetail(this.view, ApiClient.getDetailPage(WeiboDetailPageView.getActivity(this.view), WeiboDetailPageView.getWeiboId(this.view), WeiboDetailPageView.getSecondTabPage(this.view), false));
            break;
         default:
            break;
         }

         if (!WeiboDetailPageView.getDetail(this.view).status.success) {
            ApiResult2 status = WeiboDetailPageView.getDetail(this.view).status;
            WeiboDetailPageView.getHandler(this.view).post(new DetailPostTask(this, status));
            WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
         } else {
            WeiboDetailPageView.getHandler(this.view).post(new DetailListUpdateTask(this));
         }
      } catch (Exception e) {
         // Exceptions are logged, dismiss the loading dialog and show the network error.
         e.printStackTrace();
         WeiboDetailPageView.getHandler(this.view).post(() -> Toast.makeText(WeiboDetailPageView.getActivity(this.view), R.string.error_network, Toast.LENGTH_SHORT).show());
         WeiboDetailPageView.getLoadingDialog(this.view).dismiss();
      }
   }
}
