package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeiboDetailPageView;

/**
 * Handles item clicks on the result dialog. The first actions.size() items launch actions, and the
 * next item retries unless noReload is set.
 */
public final class DialogItemClickListener implements DialogInterface.OnClickListener {
   private WeiboDetailPageView view;
   private ApiResult2 result;
   private Context context;
   private CharSequence[] items;

   public DialogItemClickListener(WeiboDetailPageView view, ApiResult2 result, Context context, CharSequence[] items) {
      this.view = view;
      this.result = result;
      this.context = context;
      this.items = items;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // For example, with 2 actions, indexes 0 and 1 launch actions and index 2 retries the load.
      if (which < this.result.actions.size()) {
         ActionLauncher.launch(this.context, this.result.actions.get(which), null);
      } else if (which == this.result.actions.size() && !this.result.noReload) {
         (new Thread(WeiboDetailPageView.getLoadTask(this.view))).start();
      } else {
         CharSequence[] items = this.items;
      }

   }
}
