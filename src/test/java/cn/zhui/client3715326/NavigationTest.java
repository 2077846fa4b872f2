/*
 * Drives the app's home screen under Robolectric and follows each way out of it: home grid cells
 * and group grid entries open a BaseActivity page whose title, web content and tab bar are
 * checked. A web home hands custom link schemes to items and groups through its WebViewClient,
 * downloads wait for a dialog answer, and a page's menu toggles, goes home, opens options or
 * finishes the page. Every test starts from startApp or a freshly built main and reads the started
 * intent through next or getNextStartedActivity. Each expected title and URL therefore comes from
 * the data the base class's server hands out.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionItem;
import unnamed.HomeItem;

public class NavigationTest extends AppTestBase {
    /**
     * The tab tests poll this title through waitFor after a switch, so they never assume the title
     * changes within the click itself.
     */
    private static String titleOf(BaseActivity page) {
        return ((TextView) page.findViewById(R.id.activityTitle)).getText().toString();
    }

    @Test
    public void homeItemOpensItsUrlPage() {
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        // The cell view built by the adapter is clicked, so this relies on a listener set on the
        // cell view itself rather than on the grid's item click listener.
        grid.getAdapter().getView(0, null, grid).performClick();
        BaseActivity page = next(home, BaseActivity.class);
        assertEquals("Shop News", titleOf(page));
        // The page's web view is expected as the first child of base_content. A page opened for a
        // single item hides the tab area entirely.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
        assertEquals("http://127.0.0.1:18765/pages/news.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.tab_area).getVisibility());
    }

    @Test
    public void groupOfSeveralOpensWithATabForEachItem() {
        main home = startApp();
        GridView groups = home.findViewById(R.id.group_grid);
        groups.performItemClick(null, 0, 0);
        BaseActivity page = next(home, BaseActivity.class);
        LinearLayout tabs = page.findViewById(R.id.tab_bar);
        // Group 0 holds two items, so the page gets one tab per item and starts on the first one.
        assertEquals(2, tabs.getChildCount());
        assertEquals("Buying", titleOf(page));
        tabs.getChildAt(1).findViewById(R.id.tab_label).performClick();
        waitFor(() -> titleOf(page).equals("Delivery"));
        // The cursor moves by screen width divided by tab count times tab index. For example, on a
        // 1080 px screen with two tabs, the cursor sits at 540 for tab 1 and at 0 for tab 0.
        int width = page.getResources().getDisplayMetrics().widthPixels / 2;
        waitFor(() -> page.findViewById(R.id.tab_cursor).getTranslationX() == width);
        // The icon is clicked here and the label above, showing that either part of a tab switches
        // it.
        tabs.getChildAt(0).findViewById(R.id.tab_icon).performClick();
        waitFor(() -> page.findViewById(R.id.tab_cursor).getTranslationX() == 0);
        assertEquals("Buying", titleOf(page));
    }

    @Test
    public void groupOfOneOpensAloneAndEmptyGroupOpensNothing() {
        main home = startApp();
        GridView groups = home.findViewById(R.id.group_grid);
        // Group position 1 holds a single item, which opens directly: the intent carries
        // EXTRA_ITEM but no EXTRA_HOME_ITEM.
        groups.performItemClick(null, 1, 1);
        Intent one = shadowOf(home).getNextStartedActivity();
        assertNull(one.getSerializableExtra(BaseActivity.EXTRA_HOME_ITEM));
        assertEquals("Call Us", ((ActionItem) one.getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        // Position 2 is an empty group. The following performItemClick on the home grid also
        // starts nothing, so the single assertNull covers both clicks.
        groups.performItemClick(null, 2, 2);
        ((GridView) home.findViewById(R.id.home_grid)).performItemClick(null, 0, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void webHomeLinksOpenItemsAndGroups() throws Exception {
        // Setting HomeUrl makes main show a web home instead of the grids. The activity is built
        // directly, and the loaded URL gets a query string appended.
        server.app.put("HomeUrl", "/app/Home.html");
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = home.findViewById(R.id.home_web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18765/app/Home.html?"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Page loads do not run under Robolectric, so onPageFinished is called by hand. After it
        // the app reports ready, the web view is shown and the progress view is hidden.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(MyApplication.isReady());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.home_progress).getVisibility());
        // The "action:" and "actiongroup:" schemes are consumed by returning true and start pages
        // for the given id. Ordinary http links return false, so the WebView loads them itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "action:2"));
        assertEquals("About Us", ((ActionItem) shadowOf(home).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:7"));
        HomeItem group = (HomeItem) shadowOf(home).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_HOME_ITEM);
        assertEquals(7, group.group.id);
        assertTrue(!client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18765/pages/news.html"));
    }

    @Test
    public void downloadAsksBeforeItStarts() throws Exception {
        server.app.put("HomeUrl", "/app/Home.html");
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = home.findViewById(R.id.home_web);
        String url = "http://127.0.0.1:18765/download/app-1.1.0.apk";
        // The first download is refused with the negative button and enqueues nothing. The second
        // is accepted through the latest dialog, and exactly one request reaches DownloadManager.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/octet-stream", 10);
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        dialogWithMessage("Download this file?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        shadowOf(web).getDownloadListener().onDownloadStart(url, "", "", "application/octet-stream", 10);
        idle(100);
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void messagesBadgeShowsInLayout26ForALoggedInUser() throws Exception {
        // LayoutType 26 plus a stored login string makes grid cell 1 a messages cell with a badge.
        // The count of 3 comes from the server, and the other cells keep their badge hidden.
        server.app.put("LayoutType", 26);
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", "session-alice").commit();
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        View messages = grid.getAdapter().getView(1, null, grid);
        TextView badge = messages.findViewById(R.id.item_badge);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_badge).getVisibility());
        // Position 5 is Settings, so this layout has at least six cells.
        assertEquals("Settings", ((TextView) grid.getAdapter().getView(5, null, grid)
                .findViewById(R.id.item_title)).getText().toString());
        // Clicking the messages cell resets the shared message count to 0 before the page opens.
        messages.performClick();
        assertEquals(0, MyApplication.messageCount);
        assertEquals("Messages", ((ActionItem) shadowOf(home).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
    }

    @Test
    public void menuBarShowsHidesAndGoesHome() {
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        grid.getAdapter().getView(0, null, grid).performClick();
        BaseActivity page = next(home, BaseActivity.class);
        GridView menu = page.findViewById(R.id.menu_grid);
        // The menu starts hidden. idle(500) after each toggle lets the show or hide finish before
        // visibility is read.
        assertEquals(View.GONE, menu.getVisibility());
        page.findViewById(R.id.menu_toggle).performClick();
        idle(500);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // A touch down anywhere on the page content closes an open menu.
        page.findViewById(R.id.base_content).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(500);
        assertEquals(View.GONE, menu.getVisibility());
        page.findViewById(R.id.menu_toggle).performClick();
        idle(500);
        // Menu entry 0 starts main with FLAG_ACTIVITY_CLEAR_TOP, entry 1 opens OptionListActivity,
        // and entry 3 finishes the page.
        View homeEntry = menu.getAdapter().getView(0, null, menu);
        assertEquals("Home", ((TextView) homeEntry.findViewById(R.id.menu_item_label)).getText().toString());
        homeEntry.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        idle(500);
        menu.getAdapter().getView(1, null, menu).performClick();
        assertEquals(OptionListActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        idle(500);
        menu.getAdapter().getView(3, null, menu).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void menuMoreSwitchesToTheNextTabAndUnknownPageSaysSo() {
        main home = startApp();
        ((GridView) home.findViewById(R.id.group_grid)).performItemClick(null, 0, 0);
        BaseActivity page = next(home, BaseActivity.class);
        page.findViewById(R.id.menu_toggle).performClick();
        idle(500);
        GridView menu = page.findViewById(R.id.menu_grid);
        // On a tabbed page, menu entry 2 moves to the next tab, so the title changes to that tab's
        // item.
        menu.getAdapter().getView(2, null, menu).performClick();
        waitFor(() -> titleOf(page).equals("Delivery"));
        // The group "Later" leads to a page the app cannot show, and it reports this with an alert
        // instead of content.
        openGroup(home, "Later");
        next(home, BaseActivity.class);
        dialogWithMessage("This page is not available.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
