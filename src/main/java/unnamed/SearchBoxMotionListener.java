/*
 * Touch interceptor for the shop home screen. It reports each touch to the activity. When the
 * search input is empty or holds only whitespace, it returns the input to its idle state: width
 * WRAP_CONTENT, not focusable, editing flag cleared and soft keyboard hidden. Unlike the two touch
 * listeners, it does not collapse the panel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class SearchBoxMotionListener implements TouchInterceptor {
   private WeShopShopHomeView view;

   public SearchBoxMotionListener(WeShopShopHomeView view) {
      this.view = view;
   }

   @Override
   public final void onInterceptTouch(MotionEvent event) {
      WeShopShopHomeView.getActivity(this.view).onContentTouched();
      // Because of trim(), a box holding only spaces counts as empty; any real text leaves the
      // input expanded and editable.
      if ("".equals(WeShopShopHomeView.getSearchInput(this.view).getText().toString().trim())) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchInput(this.view).getLayoutParams();
         layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
         WeShopShopHomeView.getSearchInput(this.view).setLayoutParams(layoutParams);
         WeShopShopHomeView.getSearchInput(this.view).setFocusable(false);
         WeShopShopHomeView.setEditing(this.view, false);
         ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(this.view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

   }
}
