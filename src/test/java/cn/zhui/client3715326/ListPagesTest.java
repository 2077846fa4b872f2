/*
 * Drives the app's list tabs with Robolectric against a local server: each test opens a tab of a
 * home group, finds the ListView inside that page's content, and checks its rows, paging, pull to
 * refresh, removal and error handling. The helpers share the fields page and list, so open or show
 * must run before count, row, title, scrollToEnd, pull or drag. Counts leave out footers. Rows are
 * built fresh from the adapter rather than read from the screen.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;

public class ListPagesTest extends AppTestBase {
    /**
     * The page under test, reassigned by openTab and again by show, so the helpers always act on
     * the page opened last.
     */
    private BaseActivity page;
    /**
     * The first ListView inside page's content, set only by show and read by every row helper.
     */
    private ListView list;

    /** Opens the tab of the home's "Lists" group and waits for the list's first rows. */
    private void open(int tab) {
        openTab(startApp(), "Lists", tab);
        show(page);
    }

    /** Opens the tab of the home's group of this title. */
    private void openTab(main home, String group, int tab) {
        openGroup(home, group);
        // next takes the activity the home started, and the tab is then clicked on that page; show
        // must still run after this, because the tab's list appears only once the tab has loaded.
        page = next(home, BaseActivity.class);
        ((ViewGroup) page.findViewById(R.id.tab_bar)).getChildAt(tab).findViewById(R.id.tab_label).performClick();
    }

    /**
     * Points the helpers at activity, finds its list, and waits until the adapter exists and holds
     * at least one row besides the footer; a list that never fills keeps this wait going.
     */
    private void show(BaseActivity activity) {
        page = activity;
        list = find(page.findViewById(R.id.base_content));
        waitFor(() -> list.getAdapter() != null && count() > 0);
    }

    /**
     * Depth-first search that returns the first ListView in view's subtree, view itself included,
     * or null if there is none; children are tried in index order, and a view that is not a
     * ViewGroup fails the loop test at once.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rows shown, without the list's footer. */
    private int count() {
        // A ListView with footers wraps its adapter, so the footers are counted in getCount: five
        // shops plus a loading footer give 6, and this returns 5.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private View row(int position) {
        // Passing null as the recycled view builds a new row each call, so two calls for one
        // position give different view objects.
        return list.getAdapter().getView(position, null, list);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.listitem_lefttext)).getText().toString();
    }

    /** Scrolls the list to its last row and moves it by a touch, as a finger that rests there. */
    private void scrollToEnd() {
        // Selecting the last row brings the list's end into view, and the one-pixel scroll fires a
        // scroll event there; callers repeat this inside waitFor until more rows arrive.
        list.setSelection(count() - 1);
        list.scrollListBy(-1);
    }

    /** Pulls the list down from its top. */
    private void pull() {
        // The pull only counts from the top row, so the selection has to settle at position 0
        // before the touch.
        list.setSelection(0);
        waitFor(() -> list.getFirstVisiblePosition() == 0);
        long t = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 400, a tenth of a second later, make a 390-pixel downward
        // pull with no move events between them.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    @Test
    public void listPageScrollsRefreshesRemovesAndReloadsOnAChildResult() {
        open(0);
        // The first page holds five shops.
        assertEquals(5, count());
        assertEquals("North Shop", title(0));
        // Selecting the fifth row reaches the end of the first page, and the second page adds five
        // more rows, 10 in all.
        list.setSelection(4);
        waitFor(() -> count() == 10);
        assertEquals("Station Shop", title(5));
        // A pull reloads from the first page, so the list drops back to 5 rows.
        pull();
        waitFor(() -> count() == 5);
        // first keeps the row view built before the removal, so the second click below acts on a
        // shop that is already gone.
        View first = row(0);
        first.findViewById(R.id.listitem_remove).performClick();
        waitFor(() -> count() == 4);
        assertEquals("South Shop", title(0));
        // Clicking remove again on the stale row asks for a shop that no longer exists, and the
        // answer is shown as a toast.
        first.findViewById(R.id.listitem_remove).performClick();
        waitFor(() -> "No such item.".equals(ShadowToast.getTextOfLatestToast()));
        row(0).performClick();
        // The row click uses startActivityForResult, and its intent carries the shop as an
        // ActionItem under EXTRA_ITEM.
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("South Shop", ((ActionItem) intent.getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        // The child page is built and finished at once, and its result code and intent are fed
        // back to the list page, which must reload its first page: 5 rows after the removal had
        // left 4.
        BaseActivity shop = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        shop.finish();
        shadowOf(page).receiveResult(intent, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
        waitFor(() -> count() == 5);
        // A second later the count is still 5, so one result causes one reload and not a repeating
        // one.
        idle(1000);
        assertEquals(5, count());
    }

    /** Drags the list up by a finger, as a user does to see further rows. */
    private void drag() {
        // Unlike pull, this sends a move event: from y 200 to y 100, an upward drag of 100 pixels
        // within a tenth of a second.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void listPageAsksEachPageOnceAfterAPullAndTheFailedOneOnTheNextDrag() throws Exception {
        open(0);
        list.setSelection(4);
        waitFor(() -> count() == 10);
        // After the pull, selecting the last row must ask for the second page again; the wait
        // checks that page one came back with North Shop on top and ten rows in all.
        pull();
        list.setSelection(count() - 1);
        waitFor(() -> count() == 10 && "North Shop".equals(title(0)));
        // Half a second later the count and the rows at 5 and 9 are unchanged, so each page was
        // asked for only once after the pull.
        idle(500);
        assertEquals(10, count());
        assertEquals("Station Shop", title(5));
        assertEquals("River Shop", title(9));
        // With the server stopped, reaching the end makes the request for the third page fail, and
        // the error is shown as a toast.
        server.stop();
        list.setSelection(count() - 1);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Connection refused"));
        // Restarting the server alone does not retry the request: the count stays at 10.
        server = new server.StubServer().start();
        idle(500);
        assertEquals(10, count());
        // Only a drag asks for the failed page again, and it adds two rows, 12 in all.
        drag();
        waitFor(() -> count() == 12);
        assertEquals("Bridge Shop", title(10));
    }

    @Test
    public void goodsListScrollsRefreshesAndOpensTheGoods() {
        open(1);
        // The goods list's first page holds 20 rows.
        assertEquals(20, count());
        assertEquals("Cool in summer", ((TextView) row(0).findViewById(R.id.listitem_center)).getText().toString());
        // A goods row with no centre text hides that view entirely.
        assertEquals(View.GONE, row(2).findViewById(R.id.listitem_center).getVisibility());
        // The scroll is repeated because one scroll may happen before the list is ready to load
        // more; the second page adds 3 goods.
        waitFor(() -> {
            scrollToEnd();
            return count() == 23;
        });
        assertEquals("Slippers", title(22));
        // old is the first item before the refresh; the wait below compares by identity, so a
        // reloaded list is told apart from the old one even when both hold 23 rows.
        Object old = list.getAdapter().getItem(0);
        pull();
        waitFor(() -> {
            scrollToEnd();
            return list.getAdapter().getItem(0) != old && count() == 23;
        });
        row(1).performClick();
        assertEquals("Wool scarf", ((ActionItem) next(page, BaseActivity.class).getIntent()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
    }

    @Test
    public void goodsListToastsTheServersMessage() {
        // The Archive group opens a page whose category the server does not know, and the server's
        // message must appear as a toast.
        main home = startApp();
        openGroup(home, "Archive");
        next(home, BaseActivity.class);
        waitFor(() -> "No such category.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void goodsListToastsALoadErrorAndLoadsAgainOnTheNextScroll() throws Exception {
        open(1);
        // A failed load leaves the rows as they are, and once the server is back the next scroll
        // loads the missing page, giving 23 rows.
        server.stop();
        waitFor(() -> {
            scrollToEnd();
            return String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Connection refused");
        });
        server = new server.StubServer().start();
        waitFor(() -> {
            scrollToEnd();
            return count() == 23;
        });
    }

    @Test
    public void fullListScrollsAndRefreshes() {
        open(2);
        assertEquals(5, count());
        // The full list's second load adds three rows, 8 in all, and a pull brings it back to the
        // first five.
        list.setSelection(4);
        waitFor(() -> count() == 8);
        assertEquals("Summer", title(7));
        pull();
        waitFor(() -> count() == 5);
        assertEquals("Front", title(0));
    }

    @Test
    public void fullListShowsAFailureAndOffersRetryOnAnError() throws Exception {
        main home = startApp();
        // The Archive group's second tab shows the server's failure text in the list's only row
        // instead of items.
        openTab(home, "Archive", 1);
        show(page);
        assertEquals("No such list.", ((TextView) row(0).findViewById(R.id.no_detail_result)).getText().toString());
        // With the server stopped, the Lists group's third tab fails and shows a dialog; the
        // server is restarted before the positive button retries, so the retry loads five rows.
        server.stop();
        openTab(home, "Lists", 2);
        android.app.AlertDialog dialog = dialogWithMessage("Connection refused");
        server = new server.StubServer().start();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        show(page);
        assertEquals(5, count());
    }
}
