/*
 * TimerTask that toggles the soft keyboard through the shop home activity's InputMethodManager
 * when it fires; because it is a toggle, it hides the keyboard if the keyboard is already showing.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3715326.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShowKeyboardTask extends TimerTask {
   private WeShopShopHomeView view;

   public ShowKeyboardTask(WeShopShopHomeView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
   }
}
