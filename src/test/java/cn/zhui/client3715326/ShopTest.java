/*
 * Checks the shop pages reached from the home's Nearby and Shops groups: paging and searching of
 * nearby shops, the city popup and the multi-level city select, and a shop's goods list and
 * keyword search. It also covers the dialogs for an unknown shop, a stopped server and no network.
 * open starts the app and returns the page a group starts. shopsTab switches that page to one tab
 * and waits for its content, and page returns the view the tab placed in base_content. For the
 * city select, started records each level's intent before next takes the page, so answer can
 * return each level's result to the level above it, from the deepest up.
 */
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cn.zhui.client3715326.view.WeShopAroundView;
import cn.zhui.client3715326.view.WeShopShopHomeView;
import unnamed.ActionItem;
import unnamed.ShopInfo;

public class ShopTest extends AppTestBase {
    /** Opens the home's group of the given title and returns the page it starts. */
    private BaseActivity open(String group) {
        main home = startApp();
        openGroup(home, group);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, BaseActivity.class);
    }

    /** The "Shops" group's page, on the tab of the given index (0: shop home, 1: nearby shops, 2: a closed shop). */
    private BaseActivity shopsTab(int tab) {
        BaseActivity page = open("Shops");
        ((ViewGroup) page.findViewById(R.id.tab_bar)).getChildAt(tab).findViewById(R.id.tab_label).performClick();
        // Tab content is added after the tap, so the wait guarantees page() returns a view.
        waitFor(() -> page(page) != null);
        return page;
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
        BaseActivity page = open("Nearby");
        WeShopAroundView around = (WeShopAroundView) page(page);
        ListView list = around.findViewById(R.id.around_list);
        // The first page holds 10 of the 14 shops, while the title already gives the full total.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("All places: 14 shops", title(page));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Green Tea House", ((TextView) row.findViewById(R.id.around_shop_name)).getText().toString());
        // A discounted shop shows the mark "折", and a shop without a discount keeps the mark
        // invisible.
        assertEquals("折", ((TextView) row.findViewById(R.id.around_shop_discount)).getText().toString());
        View plain = list.getAdapter().getView(1, null, list);
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.around_shop_discount).getVisibility());
        // Reusing the plain row's view for the discounted row must make the mark visible again. So
        // getView sets the mark's visibility every time instead of only when it first builds a
        // row.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, plain, list).findViewById(R.id.around_shop_discount).getVisibility());
        // Row 3 has no opening hours, so the hours line shows the placeholder text.
        assertEquals("营业时间: 暂无", ((TextView) list.getAdapter().getView(3, null, list)
                .findViewById(R.id.around_shop_hours)).getText().toString());
        // Selecting the last loaded row asks for the next page, which brings the list to all 14
        // shops.
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 14);
        assertEquals("Qinhuai Lanterns", shopName(list, 11));
        list.performItemClick(null, 11, 11);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        ActionItem shop = (ActionItem) intent.getSerializableExtra(BaseActivity.EXTRA_ITEM);
        // The tap starts a page whose ActionItem carries action type 0x119 and the chosen shop's
        // id in its parameter string.
        assertEquals(0x119, shop.actionType);
        assertEquals("&ShopID=12", shop.actionParam);
    }

    @Test
    public void nearbyShopsByKeywordFromButtonOrEditorAndByCityPopup() {
        BaseActivity page = shopsTab(1);
        WeShopAroundView around = (WeShopAroundView) page(page);
        ListView list = around.findViewById(R.id.around_list);
        EditText search = around.findViewById(R.id.around_search_input);
        // Tapping the box hides the search icon.
        search.performClick();
        assertEquals(View.GONE, around.findViewById(R.id.around_search_icon).getVisibility());
        search.setText("tea");
        around.findViewById(R.id.around_search_button).performClick();
        // The keyword search replaces the list with the two matching shops.
        waitFor(() -> list.getAdapter().getCount() == 2 && shopName(list, 1).equals("Drum Tower Tea"));
        // an empty keyword after a search shows every shop again; a search for it starts none
        search.setText("");
        waitFor(() -> list.getAdapter().getCount() == 10);
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 14);
        // A search with an empty keyword starts no request. After the idle the list still holds
        // all 14 shops instead of being reset to the first page.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(300);
        assertEquals(14, list.getAdapter().getCount());
        // The city popup lists three cities. Choosing row 1 reloads the shops for that city and
        // shows its name on the city button.
        around.findViewById(R.id.around_city).performClick();
        ListView cities = (ListView) WeShopAroundView.getCityPopup().getContentView();
        assertEquals(3, cities.getAdapter().getCount());
        assertEquals("Ningbo", ((TextView) cities.getAdapter().getView(1, null, cities)
                .findViewById(R.id.around_category_name)).getText().toString());
        cities.performItemClick(null, 1, 1);
        waitFor(() -> title(page).equals("Ningbo: 2 shops"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Ningbo", ((TextView) around.findViewById(R.id.around_city)).getText().toString());
        // Later keyword searches stay within the chosen city, so only one shop matches "tailor".
        search.setText("tailor");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Ningbo Tailor", shopName(list, 0));
    }

    @Test
    public void nearbyShopsSearchedDuringALoadShowOnlyTheFoundShopAndAFailedPageIsAskedAgain() throws Exception {
        BaseActivity page = open("Nearby");
        WeShopAroundView around = (WeShopAroundView) page(page);
        ListView list = around.findViewById(R.id.around_list);
        EditText search = around.findViewById(R.id.around_search_input);
        // Clearing the box starts a reload of all shops while the "drum" search is pending. The
        // idle lets any late page arrive, and the count check shows it does not overwrite the
        // single found shop.
        search.setText("drum");
        search.setText("");
        search.setText("drum");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> title(page).equals("All places: 1 shops"));
        idle(300);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Drum Tower Tea", shopName(list, 0));
        search.setText("");
        waitFor(() -> list.getAdapter().getCount() == 10);
        // With the server stopped, asking for the next page shows the connection error.
        server.stop();
        list.setSelection(9);
        dialogWithMessage("Connection refused").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A new server is assigned to the field, so the base class works with the one now running.
        server = new server.StubServer().start();
        // Scrolling away and back to the last row asks again for the page that failed, which now
        // brings all 14 shops.
        list.setSelection(0);
        list.setSelection(9);
        waitFor(() -> list.getAdapter().getCount() == 14);
        assertEquals("Qinhuai Lanterns", shopName(list, 11));
    }

    private static String row(ListView list, int i, int id) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void shopHomeShowsGoodsInPairsAndSearchesByKeyword() {
        BaseActivity page = shopsTab(0);
        WeShopShopHomeView shop = (WeShopShopHomeView) page(page);
        ListView list = shop.findViewById(R.id.shophome_list);
        // The goods are shown two per row: three rows, with row 2's right half invisible because
        // it has no second item.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("Dragon Well Tea", row(list, 0, R.id.left_title));
        assertEquals("¥32.50", row(list, 0, R.id.right_price));
        assertEquals(View.INVISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.right_layout).getVisibility());
        // Tapping the right half of row 0 opens that goods' detail page.
        list.getAdapter().getView(0, null, list).findViewById(R.id.right_layout).performClick();
        BaseActivity goods = next(page, BaseActivity.class);
        waitFor(() -> ((TextView) goods.findViewById(R.id.detail_title)).getText().toString().equals("Jasmine Tea"));
        EditText search = shop.findViewById(R.id.shophome_search);
        // Tapping the box widens it to the full width and shows the panel over the goods.
        search.performClick();
        idle(100);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, search.getLayoutParams().width);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shophome_panel).getVisibility());
        // A blank keyword counts as nothing to search. A touch on the panel collapses the box back
        // to wrap_content and hides the panel.
        search.setText("  ");
        shop.findViewById(R.id.shophome_panel).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, search.getLayoutParams().width);
        assertEquals(View.GONE, shop.findViewById(R.id.shophome_panel).getVisibility());
        // A touch on the page or the goods ends a blank search too, with no view focused.
        search.performClick();
        shop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, search.getLayoutParams().width);
        search.performClick();
        shadowOf(page).setCurrentFocus(search); // the keyboard's search comes from the focused box
        search.setText("cup ");
        // The trailing space is dropped from the keyword. The search narrows the list to one goods
        // and empties the box.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("Tea Cup Set", row(list, 0, R.id.left_title));
        assertEquals("", search.getText().toString());
        search.setText("coffee");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no matches shows the shop's message, and the list keeps its previous
        // single row.
        dialogWithMessage("No goods of Green Tea House match \"coffee\".")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(1, list.getAdapter().getCount());
        search.performClick();
        search.setText(" ");
        shadowOf(page).setCurrentFocus(null); // the box has dropped its focus
        // A touch at the list's right edge, with no view focused, collapses a blank search as
        // well.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 1, 1, 0));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, search.getLayoutParams().width);
    }

    @Test
    public void shopHomeOfAnUnknownShopShowsTheServerMessageAndNoGoods() {
        BaseActivity page = shopsTab(2);
        // An unknown shop shows the server's message and never sets an adapter on the goods list.
        dialogWithMessage("No such shop: 99");
        assertEquals(null, ((ListView) page.findViewById(R.id.shophome_list)).getAdapter());
    }

    /** Taps a row of a city select page. */
    private static void tapCity(BaseActivity level, int row) {
        // A city page's content view holds its ListView as the first child.
        ListView list = (ListView) ((ViewGroup) page(level)).getChildAt(0);
        list.getAdapter().getView(row, null, list).performClick();
    }

    private static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    private static void answer(BaseActivity asking, Intent request, Activity answering) {
        // Each level finishes once it has an answer, which this assertion checks before handing
        // its result code and data to the level that asked.
        assertTrue(answering.isFinishing());
        shadowOf(asking).receiveResult(request, shadowOf(answering).getResultCode(), shadowOf(answering).getResultIntent());
    }

    @Test
    public void citySelectReturnsTheChosenPlaceAndTheShopsReloadForIt() {
        BaseActivity page = shopsTab(1);
        WeShopAroundView around = (WeShopAroundView) page(page);
        around.findViewById(R.id.around_select_city).performClick();
        Intent top = started(page);
        BaseActivity provinces = next(page, BaseActivity.class);
        // Row 2 of the provinces has no smaller places, so a dialog appears and the neutral button
        // closes it, leaving the provinces page open.
        tapCity(provinces, 2);
        dialogWithMessage("This place has no smaller places to choose.")
                .getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        tapCity(provinces, 0);
        Intent second = started(provinces);
        BaseActivity towns = next(provinces, BaseActivity.class);
        tapCity(towns, 1);
        Intent third = started(towns);
        BaseActivity districts = next(towns, BaseActivity.class);
        ListView list = (ListView) ((ViewGroup) page(districts)).getChildAt(0);
        assertEquals("Binjiang", ((TextView) list.getAdapter().getView(3, null, list)
                .findViewById(R.id.city_name)).getText().toString());
        // Tapping row 2 of the districts finishes that page with the chosen place.
        list.getAdapter().getView(2, null, list).performClick();
        // Results are returned from the deepest level up. Each level finishes only after its child
        // answers, so a different order would fail the isFinishing check in answer.
        answer(towns, third, districts);
        answer(provinces, second, towns);
        answer(page, top, provinces);
        ListView shops = around.findViewById(R.id.around_list);
        // The chosen district reaches the nearby view, which reloads its shops and shows the
        // district's name on the city button.
        waitFor(() -> title(page).equals("Xihu: 4 shops"));
        assertEquals(4, shops.getAdapter().getCount());
        assertEquals("Xihu", ((TextView) around.findViewById(R.id.around_city)).getText().toString());
    }

    @Test
    public void nearbyShopsWithoutNetworkShowTheNetworkError() {
        main home = startApp();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager)
                home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection before the group is opened.
        shadowOf(network).setActiveNetworkInfo(null);
        openGroup(home, "Nearby");
        dialogWithMessage("No network connection.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(300);
        // Only the no-network dialog may appear. No alert with the generic network error is shown
        // on top of it.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            assertTrue(!(shown instanceof android.app.AlertDialog)
                    || !String.valueOf(shadowOf((android.app.AlertDialog) shown).getMessage()).equals("Network error."));
        }
        // No page is started when there is no network.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
