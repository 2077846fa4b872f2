/*
 * Tests for the detail pages that BaseActivity hosts inside base_content: a commodity view, a
 * person view and a feed view, reached from the home's groups. A detail loads asynchronously, and
 * a click inside a loaded detail starts the next BaseActivity. Helpers therefore wait for a
 * started activity, then for the loaded content, before asserting. To cause a load error,
 * failedLoad stops the server and restarts the activity so that it reloads. It then catches the
 * error dialog and puts a new StubServer into the shared server field, so retries and later steps
 * reach a live server.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3715326.view.CommodityDetailPageView;
import cn.zhui.client3715326.view.PersonDetailPageView;
import cn.zhui.client3715326.view.WeiboDetailPageView;
import server.StubServer;

public class DetailTest extends AppTestBase {
    private static View pageView(Activity page) {
        // The detail view is the first child of base_content, and its class tells which kind of
        // detail was built.
        return ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The BaseActivity the page's ContentOpenTask starts once the detail has loaded. */
    private static BaseActivity opened(Activity from) {
        // Peeking leaves the intent queued, so next() can still take it and build the activity.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, BaseActivity.class);
    }

    private BaseActivity openCommodity() {
        main home = startApp();
        openGroup(home, "Commodities");
        BaseActivity page = opened(home);
        // Waiting for the title as well as the class makes sure the loaded data has been bound,
        // not just that the view is in place.
        waitFor(() -> pageView(page) instanceof CommodityDetailPageView && text(page, R.id.detail_title).equals("Linen Shirt"));
        return page;
    }

    /** The error dialog of a load while the server is down; the server is back afterwards. */
    private AlertDialog failedLoad(Activity page) throws Exception {
        server.stop();
        // Restarting the activity makes it load its detail again, and with the server stopped that
        // load fails.
        new android.app.Instrumentation().callActivityOnRestart(page);
        AlertDialog error = dialogWithMessage("refused");
        // The replacement server goes into the shared field, so that teardown stops it and the
        // dialog's retry button reaches it.
        server = new StubServer().start();
        return error;
    }

    @Test
    public void commodityRendersItsDetailAndOpensItsParts() {
        BaseActivity page = openCommodity();
        TextView strike = page.findViewById(R.id.detail_strike);
        assertEquals("59.00", strike.getText().toString());
        // The old price is drawn with the strike-through paint flag, not just set as text.
        assertTrue((strike.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, page.findViewById(R.id.detail_label).getVisibility());
        assertEquals("Viewed 1 times", text(page, R.id.detail_notice));
        assertEquals("Buy now", text(page, R.id.detail_product_button_text));
        assertEquals("Made by Ann", text(page, R.id.detail_tip_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_sample).getVisibility());
        assertEquals(2, ((android.widget.GridView) page.findViewById(R.id.detail_thumb_list)).getAdapter().getCount());

        // Each part starts its own activity: the picture starts one with two URLs under "piclist",
        // share one with Title and ImageURL, the product button one with the ActionItem "Buying",
        // and a thumbnail some other activity.
        page.findViewById(R.id.detail_picture).performClick();
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals(2, album.getStringArrayExtra("piclist").length);
        page.findViewById(R.id.detail_share).performClick();
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals("Linen Shirt", share.getStringExtra("Title"));
        assertTrue(share.getStringExtra("ImageURL").endsWith("shirt.png"));
        page.findViewById(R.id.detail_product_button).performClick();
        assertEquals("Buying", ((unnamed.ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra("ActionItem")).title);
        android.widget.GridView thumbs = page.findViewById(R.id.detail_thumb_list);
        thumbs.getAdapter().getView(0, null, thumbs).performClick();
        assertNotNull(shadowOf(page).getNextStartedActivity());

        // the operation opens a detail the server no longer has
        page.findViewById(R.id.detail_operation_button).performClick();
        // For the missing content, the stub answers with a dialog titled "This content is gone."
        // that lists choices; picking the first opens the ActionItem "Shop Story".
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "This content is gone.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("Shop Story", ((unnamed.ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void commodityWithoutAProductShowsItsOtherParts() {
        BaseActivity commodity = openCommodity();
        android.widget.GridView thumbs = commodity.findViewById(R.id.detail_thumb_list);
        // The second thumbnail leads to a different commodity, and its own tip title proves that
        // this commodity's data was loaded.
        thumbs.getAdapter().getView(1, null, thumbs).performClick();
        BaseActivity page = opened(commodity);
        waitFor(() -> text(page, R.id.detail_tip_title).equals("Dyed by Ann"));
    }

    @Test
    public void commodityLoadErrorOffersRetryAndCancel() throws Exception {
        BaseActivity page = openCommodity();
        AlertDialog error = failedLoad(page);
        ((TextView) page.findViewById(R.id.detail_notice)).setText("");
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(page, R.id.detail_notice).equals("Viewed 1 times"));
        // On a second failure, the negative button finishes the activity; idle lets the click's
        // posted work run before the check.
        failedLoad(page).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(page.isFinishing());
    }

    @Test
    public void tipOpensThePersonWhichReloadsAndRetries() throws Exception {
        BaseActivity commodity = openCommodity();
        commodity.findViewById(R.id.detail_tip).performClick();
        BaseActivity page = opened(commodity);
        assertTrue(pageView(page) instanceof PersonDetailPageView);
        // The person page is loaded once it shows two sections, and its name is shown in the title
        // bar.
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.person_sections)).getChildCount() == 2);
        assertEquals("Tailor since 1998.", text(page, R.id.person_section_text));
        assertEquals("Ann", text(page, R.id.activityTitle));

        AlertDialog error = failedLoad(page);
        ((ViewGroup) page.findViewById(R.id.person_sections)).removeAllViews();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.person_sections)).getChildCount() == 2);
        failedLoad(page).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedListsItsCommentsByPageInEachTab() {
        BaseActivity commodity = openCommodity();
        commodity.findViewById(R.id.detail_sample_item).performClick();
        BaseActivity page = opened(commodity);
        assertTrue(pageView(page) instanceof WeiboDetailPageView);
        assertEquals("How does the shirt wear?", text(page, R.id.weibo_text).trim());
        ListView list = page.findViewById(R.id.weibo_list);
        // The first page shows two comments followed by a LoadMoreItem. Clicking that marker
        // replaces it with the next comment and adds no new marker, so the count stays at 3.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("More…", ((unnamed.LoadMoreItem) list.getAdapter().getItem(2)).text);
        list.performItemClick(null, 2, 2);
        waitFor(() -> list.getAdapter().getCount() == 3 && list.getAdapter().getItem(2) instanceof unnamed.DetailItem);
        assertEquals("Keeps cool.", ((unnamed.DetailItem) list.getAdapter().getItem(2)).text);

        // The second tab loads its own first page, which again ends with a LoadMoreItem at
        // position 2.
        page.findViewById(R.id.weibo_tab2).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3 && list.getAdapter().getItem(2) instanceof unnamed.LoadMoreItem);
    }

    @Test
    public void closedFeedOffersItsItemsButNoReload() {
        main home = startApp();
        openGroup(home, "Talk");
        BaseActivity page = next(home, BaseActivity.class);
        // The closed feed answers with a titled dialog instead of a page, and its list offers
        // exactly one entry, which opens a feed view.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Comments are closed.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(0);
        assertTrue(pageView(opened(page)) instanceof WeiboDetailPageView);
    }
}
