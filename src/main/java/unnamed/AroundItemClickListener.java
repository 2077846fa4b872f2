/*
 * Opens a tapped shop by building an ActionItem of the around-shop type, whose parameter carries
 * the shop's id, and running it through an ApiTask on the host activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class AroundItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    private WeShopAroundView aroundView;

    public AroundItemClickListener(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long rowid)
    {
        ActionItem info = new ActionItem();
        info.actionType = ActionLauncher.ACTION_AROUND_SHOP;
        // For a shop with id 42 the parameter is "&ShopID=42"; position indexes the view's shop
        // list directly.
        info.actionParam = "&ShopID=" + ((ShopInfo)WeShopAroundView.getShops(aroundView).get(position)).id;
        (new ApiTask(WeShopAroundView.getHostActivity(aroundView), info, 1, null, null, null)).execute();
    }
}
