/*
 * Same touch handling as SearchBoxTouchListener. Each touch notifies the activity and collapses
 * the panel. A blank search input is reset to WRAP_CONTENT width, made unfocusable, marked as not
 * editing, and has the soft keyboard hidden from its window.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class SearchBoxTouchResetListener implements View.OnTouchListener {
   private WeShopShopHomeView view;

   public SearchBoxTouchResetListener(WeShopShopHomeView view) {
      this.view = view;
   }

   @Override
   public final boolean onTouch(View touched, MotionEvent event) {
      WeShopShopHomeView.getActivity(this.view).onContentTouched();
      WeShopShopHomeView.getPanel(this.view).collapse();
      // Because of trim(), whitespace-only text counts as blank; any other text leaves the input
      // exactly as it is.
      if ("".equals(WeShopShopHomeView.getSearchInput(this.view).getText().toString().trim())) {
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchInput(this.view).getLayoutParams();
         // WRAP_CONTENT restores the collapsed width.
         layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
         WeShopShopHomeView.getSearchInput(this.view).setLayoutParams(layoutParams);
         WeShopShopHomeView.getSearchInput(this.view).setFocusable(false);
         WeShopShopHomeView.setEditing(this.view, false);
         ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(this.view).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      }

      // Returning false lets the event continue to the touched view's own handling.
      return false;
   }
}
