/*
 * Holds the name label of one city row; the constructor keeps nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class CategoryItemHolder
{
    TextView label;

    public CategoryItemHolder(WeShopAroundView view)
    {
    }
}
