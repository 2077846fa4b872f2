/*
 * Starts a new keyword search when the keyboard's search action fires on the shop home search box.
 * It marks a new search, clears editing, hides the keyboard and resets the category to 0. It then
 * passes the typed text to searchItems with an empty tag. Finally it clears the stored keywords
 * and empties and collapses the input.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopShopHomeView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   private WeShopShopHomeView view;

   public SearchEditorActionListener(WeShopShopHomeView view) {
      this.view = view;
   }

   @Override
   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
      // Any other editor action falls straight through to return false with no effect.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         WeShopShopHomeView.setNewSearch(this.view, true);
         WeShopShopHomeView.setEditing(this.view, false);
         ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
         WeShopShopHomeView.setCategoryId(this.view, 0);
         if (!WeShopShopHomeView.getSearchInput(this.view).getText().equals("")) {
            WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchInput(this.view).getText().toString());
         } else {
            WeShopShopHomeView.setKeywords(this.view, "");
         }

         // searchItems receives the keywords read back from the view; they are cleared on the next
         // line, so the stored value only lasts for this call.
         this.view.searchItems(WeShopShopHomeView.getCategoryId(this.view), "", WeShopShopHomeView.getKeywords(this.view));
         WeShopShopHomeView.setKeywords(this.view, "");
         RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchInput(this.view).getLayoutParams();
         // WRAP_CONTENT, so the input shrinks back to its collapsed width once the search is
         // submitted.
         layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
         // The text is emptied before the WRAP_CONTENT params are applied, so the input shrinks to
         // its empty size.
         WeShopShopHomeView.getSearchInput(this.view).setText("");
         WeShopShopHomeView.getSearchInput(this.view).setLayoutParams(layoutParams);
         WeShopShopHomeView.getSearchInput(this.view).setFocusable(false);
      }

      // Returning false, even after a search was handled, reports the action as not consumed,
      // which leaves the editor free to apply its default handling.
      return false;
   }
}
