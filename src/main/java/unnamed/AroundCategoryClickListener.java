/*
 * Handles a tap in the city popup: it stores the tapped city, closes the popup, restarts paging at
 * page 1 with an empty shop list, shows the city's name and runs the shop load on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3715326.view.WeShopAroundView;

public final class AroundCategoryClickListener implements AdapterView.OnItemClickListener
{
    private WeShopAroundView aroundView;

    public AroundCategoryClickListener(WeShopAroundView view)
    {
        aroundView = view;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // position indexes the view's city list directly, so the popup rows must follow that
        // list's order.
        WeShopAroundView.setSelectedCity(aroundView, (CityItem)WeShopAroundView.getCities(aroundView).get(position));
        WeShopAroundView.getCityPopup().dismiss();
        // Page and list are reset before the thread starts, so the load asks for page 1 and
        // appends to an empty list.
        WeShopAroundView.setPage(aroundView, 1);
        WeShopAroundView.getShops(aroundView).clear();
        WeShopAroundView.getCityLabel(aroundView).setText(WeShopAroundView.getSelectedCity(aroundView).name);
        (new Thread(WeShopAroundView.getLoadTask(aroundView))).start();
    }
}
