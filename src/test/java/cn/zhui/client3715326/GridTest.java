/*
 * Covers the three list views of the "Albums" group, one per tab: the image grid, the
 * image-and-text grid and the gallery, along with the error dialogs they share. openAlbums clicks
 * the wanted tab before anything else, pageView takes the view placed in base_content, and
 * scrollToEnd drives paging. To force "Connection refused", the stub server in the base field is
 * stopped. retryOnceTheServerIsBack restarts it before pressing retry, so the retried request
 * succeeds.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3715326.component.MyGridImageTextItem;
import cn.zhui.client3715326.view.CListGalleryView;
import cn.zhui.client3715326.view.CListGridImgTxtView;
import cn.zhui.client3715326.view.CListGridView;
import server.StubServer;
import unnamed.ActionItem;

public class GridTest extends AppTestBase {
    /** The home's "Albums" group, opened at the given tab. */
    private BaseActivity openAlbums(main home, int tab) {
        openGroup(home, "Albums");
        BaseActivity page = next(home, BaseActivity.class);
        // Tab 0 is chosen when the page opens, so only the other tabs need a click.
        if (tab > 0) {
            ((LinearLayout) page.findViewById(R.id.tab_bar)).getChildAt(tab).findViewById(R.id.tab_label).performClick();
        }
        return page;
    }

    private static View pageView(BaseActivity page) {
        return ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
    }

    /** Scrolls the grid to its last cell and moves it by a touch, as a finger that rests there. */
    private static void scrollToEnd(AbsListView list) {
        // Selecting the last cell brings the end of the list into view, and the one-pixel scroll
        // then fires the list's scroll handling.
        list.setSelection(list.getAdapter().getCount() - 1);
        list.scrollListBy(-1);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void restartServer() throws Exception {
        server = new StubServer().start();
    }

    private void retryOnceTheServerIsBack() throws Exception {
        // Order matters: the server must be running again before the positive button is pressed,
        // or the retry meets the same refusal.
        android.app.AlertDialog error = dialogWithMessage("Connection refused");
        restartServer();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void gridShowsImagesFiltersPagesAndOpensItems() {
        BaseActivity page = openAlbums(startApp(), 0);
        CListGridView view = (CListGridView) pageView(page);
        GridView grid = view.findViewById(R.id.grid_images);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);
        // Each poll scrolls again, until the grid grows from 12 to 14 cells with the second page.
        waitFor(() -> {
            scrollToEnd(grid);
            return grid.getAdapter().getCount() == 14;
        });
        assertEquals("Glass Cup", ((unnamed.PoiItem) grid.getAdapter().getItem(13)).title);
        // Scrolling and idling again shows that nothing more is added after the last page: the
        // count stays at 14.
        scrollToEnd(grid);
        idle(300);
        assertEquals(14, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("Black Tea page", ((ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        AdapterView<?> filter = view.findViewById(R.id.grid_filter);
        assertEquals(View.VISIBLE, filter.getVisibility());
        // Filter index 2 reloads the grid with 2 items as a single page, and the view keeps 2 as
        // its selected index.
        filter.getAdapter().getView(2, null, filter).findViewById(R.id.titlebar_text).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(2, CListGridView.getSelectedIndex(view));
        assertEquals(1, CListGridView.getPageCount(view));
    }

    @Test
    public void gridErrorsOfferRetryExitAndTheServersChoices() throws Exception {
        main home = startApp();
        server.stop();
        // The server is stopped before the page opens, so the first load fails.
        BaseActivity page = openAlbums(home, 0);
        GridView grid = pageView(page).findViewById(R.id.grid_images);
        retryOnceTheServerIsBack();
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);
        openGroup(home, "Archive");
        BaseActivity missing = next(home, BaseActivity.class);
        ((LinearLayout) missing.findViewById(R.id.tab_bar)).getChildAt(2).findViewById(R.id.tab_label).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null
                && "This list does not exist.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertEquals("Retry", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0).toString());
        // Stopping the server before choosing Retry makes the retry fail, and the negative button
        // of that error closes the page.
        server.stop();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        dialogWithMessage("Connection refused").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(missing.isFinishing());
        // Restarts the server that was stopped for the failed retry.
        restartServer();
    }

    @Test
    public void imageTextGridHasTabsCardsMoreRefreshAndErrors() throws Exception {
        BaseActivity page = openAlbums(startApp(), 1);
        CListGridImgTxtView view = (CListGridImgTxtView) pageView(page);
        GridView grid = view.findViewById(R.id.imgtxt_grid);
        // Cell 12 of the 13 is a "Loading…" cell after the loaded goods; after scrolling, cell 13
        // holds the next page's goods.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 13);
        assertEquals(View.GONE, view.findViewById(R.id.imgtxt_empty).getVisibility());
        View card = grid.getAdapter().getView(0, null, grid);
        // Each card shows the current price and the old one.
        assertEquals("¥12.50", text(card, R.id.item_price));
        assertEquals("¥15", text(card, R.id.listitem_price_old));
        assertEquals("Loading…", ((MyGridImageTextItem) grid.getAdapter().getView(12, null, grid)).titleView.getText().toString());
        waitFor(() -> {
            scrollToEnd(grid);
            return grid.getAdapter().getCount() == 14;
        });
        MyGridImageTextItem cell = (MyGridImageTextItem) grid.getAdapter().getView(13, null, grid);
        assertEquals("Glass Cup", cell.titleView.getText().toString());
        GridView tabs = view.findViewById(R.id.imgtxt_tabs);
        tabs.getAdapter().getView(2, null, tabs).findViewById(R.id.tab_title).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(2, CListGridImgTxtView.getSelectedTabIndex(view));
        // A refresh with the server down fails; after the retry the tab still has its 2 items and
        // the loading flag clears.
        server.stop();
        view.findViewById(R.id.imgtxt_refresh).performClick();
        retryOnceTheServerIsBack();
        waitFor(() -> !CListGridImgTxtView.isLoading(view) && grid.getAdapter().getCount() == 2);
        // This time the error is dismissed with the negative button, which finishes the whole
        // page.
        server.stop();
        view.findViewById(R.id.imgtxt_refresh).performClick();
        dialogWithMessage("Connection refused").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(page.isFinishing());
        restartServer();
    }

    @Test
    public void galleryKeepsBannersThumbnailsAndTabsInStep() throws Exception {
        BaseActivity page = openAlbums(startApp(), 2);
        CListGalleryView view = (CListGalleryView) pageView(page);
        Gallery gallery = view.findViewById(R.id.gallery_banner);
        waitFor(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 5);
        assertEquals(View.GONE, view.findViewById(R.id.gallery_empty).getVisibility());
        assertEquals("¥88.00", text(gallery.getAdapter().getView(0, null, gallery), R.id.edit_goods_price));
        // After selecting banner 3, the last banner's title gets filled in while the count stays
        // at 5.
        gallery.setSelection(3);
        waitFor(() -> text(gallery.getAdapter().getView(4, null, gallery), R.id.title).equals("Tea Tasting"));
        assertEquals(5, gallery.getAdapter().getCount());
        gallery.performItemClick(null, 0, 0);
        assertEquals("Tea Set page", ((ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        GridView tabs = view.findViewById(R.id.gallery_tabs);
        // Tab 1 loads 2 banners, and clicking banner 0 then loads 3, while tab 1 keeps its
        // selected text colour.
        tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.name).performClick();
        waitFor(() -> gallery.getAdapter().getCount() == 2);
        assertEquals(1, CListGalleryView.getSelectedTab(view));
        gallery.getAdapter().getView(0, null, gallery).performClick();
        waitFor(() -> gallery.getAdapter().getCount() == 3);
        assertEquals(page.getResources().getColor(R.color.text_color_selected), ((TextView) tabs.getAdapter()
                .getView(1, null, tabs).findViewById(R.id.name)).getCurrentTextColor());
        // The refresh fails, and after the retry the same 3 banners remain.
        server.stop();
        view.findViewById(R.id.gallery_refresh).performClick();
        retryOnceTheServerIsBack();
        waitFor(() -> !CListGalleryView.isLoading(view) && gallery.getAdapter().getCount() == 3);
    }
}
