package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.zhui.client3715326.view.WeShopAroundView;
import cn.zhui.client3715326.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.CityItem;
import unnamed.ShopInfo;

public class ShopTest extends AppTestBase {
    /** Opens the home item with the given title and returns the page it starts. */
    private BaseActivity open(String title) {
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ActionItem) grid.getAdapter().getItem(i)).title.equals(title)) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, BaseActivity.class);
    }

    private static View page(BaseActivity page) {
        return ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
    }

    private static String title(BaseActivity page) {
        return ((TextView) page.findViewById(R.id.activityTitle)).getText().toString();
    }

    private static String shopName(ListView list, int i) {
        return ((ShopInfo) list.getAdapter().getItem(i)).name;
    }

    @Test
    public void nearbyShopsShowMoreOnScrollAndATapOpensTheShop() {
        BaseActivity page = open("Nearby Shops");
        WeShopAroundView around = (WeShopAroundView) page(page);
        ListView list = around.findViewById(R.id.around_list);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("All places: 12 shops", title(page));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Green Tea House", ((TextView) row.findViewById(R.id.around_shop_name)).getText().toString());
        assertEquals("折", ((TextView) row.findViewById(R.id.around_shop_discount)).getText().toString());
        assertEquals(View.INVISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.around_shop_discount).getVisibility());
        assertEquals("营业时间: 暂无", ((TextView) list.getAdapter().getView(3, null, list)
                .findViewById(R.id.around_shop_hours)).getText().toString());
        WeShopAroundView.getScrollListener(around).onScrollStateChanged(list, 1);
        WeShopAroundView.getScrollListener(around).onScroll(list, 5, 5, 10);
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("Qinhuai Lanterns", shopName(list, 11));
        list.performItemClick(null, 11, 11);
        Intent intent = shadowOf(page).getNextStartedActivity();
        ActionItem shop = (ActionItem) intent.getSerializableExtra(BaseActivity.EXTRA_ITEM);
        assertEquals(0x119, shop.actionType);
        assertEquals("&ShopID=12", shop.params);
    }

    @Test
    public void nearbyShopsByCityPopupAndByKeywordFromEditorOrButton() {
        BaseActivity page = open("Nearby Shops");
        WeShopAroundView around = (WeShopAroundView) page(page);
        ListView list = around.findViewById(R.id.around_list);
        around.findViewById(R.id.around_city).performClick();
        ListView cities = (ListView) WeShopAroundView.getCityPopup().getContentView();
        assertEquals(3, cities.getAdapter().getCount());
        assertEquals("Ningbo", ((TextView) cities.getAdapter().getView(1, null, cities)
                .findViewById(R.id.around_category_name)).getText().toString());
        cities.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Ningbo", ((TextView) around.findViewById(R.id.around_city)).getText().toString());
        assertEquals("Ningbo: 2 shops", title(page));
        EditText search = around.findViewById(R.id.around_search_input);
        search.performClick();
        assertEquals(View.GONE, around.findViewById(R.id.around_search_icon).getVisibility());
        search.setText("tailor");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Ningbo Tailor", shopName(list, 0));
        WeShopAroundView.setSelectedCity(around, null);
        search.setText("tea");
        around.findViewById(R.id.around_search_button).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2 && shopName(list, 1).equals("Drum Tower Tea"));
        // an empty keyword after a search starts no search but shows every shop again
        search.setText("");
        waitFor(() -> list.getAdapter().getCount() == 10);
        CityItem ningbo = new CityItem();
        ningbo.id = 12;
        WeShopAroundView.setSelectedCity(around, ningbo);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(300);
        assertEquals(10, list.getAdapter().getCount());
    }
}
