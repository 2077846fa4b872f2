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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;

public class ListPagesTest extends AppTestBase {
    private BaseActivity page;
    private ListView list;

    /** Opens the tab of the home's "Lists" group and waits for the list's first rows. */
    private void open(int tab) {
        main home = startApp();
        openGroup(home, "Lists");
        page = next(home, BaseActivity.class);
        ((ViewGroup) page.findViewById(R.id.tab_bar)).getChildAt(tab).findViewById(R.id.tab_label).performClick();
        show(page);
    }

    private void show(BaseActivity activity) {
        page = activity;
        list = find(page.findViewById(R.id.base_content));
        waitFor(() -> list.getAdapter() != null && count() > 0);
    }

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
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.listitem_lefttext)).getText().toString();
    }

    /** Pulls the list down from its top. */
    private void pull() {
        list.setSelection(0);
        idle(100);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    private void openItem(int actionId, String sourceId, String params) {
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.sourceId = sourceId;
        item.actionParam = params;
        page = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseActivity.class).putExtra(BaseActivity.EXTRA_ITEM, item)).setup().get();
    }

    @Test
    public void listPageScrollsRefreshesRemovesAndReloadsOnAChildResult() {
        open(0);
        assertEquals(5, count());
        assertEquals("North Shop", title(0));
        list.setSelection(4);
        waitFor(() -> count() == 10);
        assertEquals("Station Shop", title(5));
        pull();
        waitFor(() -> count() == 5);
        View first = row(0);
        first.findViewById(R.id.listitem_remove).performClick();
        waitFor(() -> count() == 4);
        assertEquals("South Shop", title(0));
        first.findViewById(R.id.listitem_remove).performClick();
        waitFor(() -> "No such item.".equals(ShadowToast.getTextOfLatestToast()));
        page.onActivityResult(1, 0, null);
        idle(300);
        assertEquals(4, count());
        page.onActivityResult(60234, 0, null);
        waitFor(() -> count() == 5);
        row(0).performClick();
        assertEquals("South Shop", ((ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
    }

    @Test
    public void goodsListScrollsRefreshesAndOpensTheGoods() {
        open(1);
        assertEquals(20, count());
        assertEquals("Cool in summer", ((TextView) row(0).findViewById(R.id.listitem_center)).getText().toString());
        assertEquals(View.GONE, row(2).findViewById(R.id.listitem_center).getVisibility());
        waitFor(() -> {
            if (count() < 23) {
                list.setSelection(19);
            }
            return count() == 23;
        });
        assertEquals("Slippers", title(22));
        pull();
        waitFor(() -> count() == 20);
        row(1).performClick();
        assertEquals("Wool scarf", ((ActionItem) next(page, BaseActivity.class).getIntent()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
    }

    @Test
    public void goodsListToastsTheServersMessageAndALoadError() throws Exception {
        startApp();
        openItem(51, "", "&CategoryID=9");
        waitFor(() -> "No such category.".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        server.stop();
        openItem(51, "", "&CategoryID=1");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        server = new server.StubServer().start();
    }

    @Test
    public void fullListScrollsAndRefreshes() {
        open(2);
        assertEquals(5, count());
        list.setSelection(4);
        waitFor(() -> count() == 8);
        assertEquals("Summer", title(7));
        pull();
        waitFor(() -> count() == 5);
        assertEquals("Front", title(0));
    }

    @Test
    public void fullListShowsAFailureAndOffersRetryOnAnError() throws Exception {
        startApp();
        openItem(52, "nope", "");
        show(page);
        assertEquals("No such list.", ((TextView) row(0).findViewById(R.id.no_detail_result)).getText().toString());
        server.stop();
        openItem(52, "photos", "");
        android.app.AlertDialog dialog = dialogWithMessage("Connection refused");
        server = new server.StubServer().start();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        show(page);
        assertEquals(5, count());
    }
}
