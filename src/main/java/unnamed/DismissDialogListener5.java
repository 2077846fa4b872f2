/*
 * Dialog button handler that only dismisses the dialog; the shop home view passed to the
 * constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class DismissDialogListener5 implements DialogInterface.OnClickListener {
   public DismissDialogListener5(WeShopShopHomeView view) {
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
