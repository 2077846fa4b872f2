/*
 * Runs a search when the keyboard's search, go, next or done action fires. It hides the keyboard,
 * restores the empty-box look, stores the text as the keyword and, for non-empty text, reloads
 * from page 1.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class AroundSearchEditorListener implements TextView.OnEditorActionListener
{
	private WeShopAroundView aroundView;

	public AroundSearchEditorListener(WeShopAroundView view)
	{
		aroundView = view;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
	{
		boolean result = false;

		// Any other action returns false, so the default handling goes on.
		if(actionId !=  EditorInfo.IME_ACTION_SEARCH && 
				actionId !=  EditorInfo.IME_ACTION_GO&&
				actionId !=  EditorInfo.IME_ACTION_NEXT &&
				actionId !=  EditorInfo.IME_ACTION_DONE) {
			result = false;
		} else {
			// The keyboard step runs only while the input method is active; the keyword is read
			// either way.
			if(aroundView.inputManager.isActive())
			{
				aroundView.inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
				if(WeShopAroundView.getSearchInput(aroundView).getText().toString().equals(""))
				{
					WeShopAroundView.getSearchInput(aroundView).setHint(2131165702);
					WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
				}
				WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
			}
			WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchInput(aroundView).getText().toString());
			// An empty keyword starts no load here; AroundSearchTextWatcher reloads when the text
			// becomes empty.
			if(!WeShopAroundView.getKeyword(aroundView).equals(""))
			{
				WeShopAroundView.setPage(aroundView, 1);
				WeShopAroundView.getShops(aroundView).clear();
				(new Thread(WeShopAroundView.getLoadTask(aroundView))).start();
			}
			// true marks the action as handled.
			result = true;
		}
		return result;
	}
}
