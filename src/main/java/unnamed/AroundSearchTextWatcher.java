/*
 * Reloads the unfiltered shop list when the search text becomes empty; any other text change, and
 * the before and after callbacks, do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class AroundSearchTextWatcher implements TextWatcher
{
    private WeShopAroundView aroundView;

    public AroundSearchTextWatcher(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Each change that leaves the box empty, such as deleting the last character, resets
        // keyword and page, clears the shops and starts a new load thread.
        if(s.length() <= 0)
        {
            WeShopAroundView.setKeyword(aroundView, "");
            WeShopAroundView.setPage(aroundView, 1);
            WeShopAroundView.getShops(aroundView).clear();
            (new Thread(WeShopAroundView.getLoadTask(aroundView))).start();
        }
    }
}
