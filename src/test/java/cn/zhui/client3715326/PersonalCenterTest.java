package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import cn.zhui.client3715326.view.WeShopPersonalCenterView;
import cn.zhui.client3715326.view.WeShopUserInfoView;
import server.StubServer;
import unnamed.ActionItem;

public class PersonalCenterTest extends AppTestBase {
    private static final String SESSION = "session-alice";

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ViewGroup content(Activity page) {
        return page.findViewById(R.id.base_content);
    }

    /** Opens the home's Member group: the center is loaded before its page opens. */
    private BaseActivity openMember() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", SESSION).commit();
        main home = startApp();
        openGroup(home, "Member");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, BaseActivity.class);
    }

    private static <T extends View> T shown(Activity page, Class<T> type) {
        waitFor(() -> content(page).getChildCount() == 1 && type.isInstance(content(page).getChildAt(0)));
        return type.cast(content(page).getChildAt(0));
    }

    @Test
    public void centerShowsTheUserChecksInOnceAndRefreshes() {
        BaseActivity page = openMember();
        WeShopPersonalCenterView center = shown(page, WeShopPersonalCenterView.class);
        assertEquals("Alice", text(center, R.id.pc_name));
        assertEquals("Check-ins: 4", text(center, R.id.pc_count));
        assertEquals("Check in", text(center, R.id.pc_status));
        assertEquals(3, ((LinearLayout) center.findViewById(R.id.pc_items)).getChildCount());
        assertEquals("Points: 20", text(center, R.id.pc_hint));
        waitFor(() -> center.findViewById(R.id.pc_hint).getVisibility() == View.GONE);
        center.findViewById(R.id.pc_status).performClick();
        waitFor(() -> text(center, R.id.pc_status).equals("Checked in today"));
        assertEquals("Check-ins: 5", text(center, R.id.pc_count));
        assertEquals("Points: 25", WeShopPersonalCenterView.getProfile(center).checkInData);
        center.findViewById(R.id.pc_status).performClick();
        idle(500);
        assertEquals("Check-ins: 5", text(center, R.id.pc_count));
        center.findViewById(R.id.pc_refresh).performClick();
        waitFor(() -> content(page).getChildCount() == 1 && content(page).getChildAt(0) != center);
        View again = content(page).getChildAt(0);
        assertEquals("Check-ins: 5", text(again, R.id.pc_count));
        assertEquals("Checked in today", text(again, R.id.pc_status));
    }

    @Test
    public void userInfoTabShowsAvatarCountsSectionAndOpensOrders() {
        BaseActivity page = openMember();
        shown(page, WeShopPersonalCenterView.class);
        ((LinearLayout) page.findViewById(R.id.tab_bar)).getChildAt(1).findViewById(R.id.tab_label).performClick();
        WeShopUserInfoView info = shown(page, WeShopUserInfoView.class);
        assertEquals("Alice", text(info, R.id.ui_name));
        waitFor(() -> info.findViewById(R.id.ui_loading).getVisibility() == View.GONE);
        int[] ids = {R.id.ui_count1, R.id.ui_count2, R.id.ui_count3, R.id.ui_count4, R.id.ui_count5};
        String[] counts = {"2", null, "1", "1", null};
        for (int i = 0; i < ids.length; i++) {
            TextView badge = info.findViewById(ids[i]);
            assertEquals(counts[i] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (counts[i] != null) {
                assertEquals(counts[i], badge.getText().toString());
            }
        }
        assertEquals("Recently viewed (2)", text(info, R.id.ui_section_title));
        assertEquals(2, ((LinearLayout) info.findViewById(R.id.ui_section_items)).getChildCount());
        assertEquals(2, ((LinearLayout) info.findViewById(R.id.ui_actions)).getChildCount());
        waitFor(() -> ((ImageView) info.findViewById(R.id.ui_avatar)).getDrawable() != null);
        info.findViewById(R.id.ui_section_title).performClick();
        assertEquals("Viewed", ((ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        info.findViewById(R.id.ui_orders).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent orders = shadowOf(page).getNextStartedActivity();
        ActionItem filter = (ActionItem) orders.getSerializableExtra(BaseActivity.EXTRA_ITEM);
        assertEquals(232, filter.actionType);
        assertEquals("FilterType=6", filter.actionParam);
        info.findViewById(R.id.ui_count1).setVisibility(View.GONE);
        shadowOf(page).receiveResult(orders, Activity.RESULT_OK, null);
        waitFor(() -> info.findViewById(R.id.ui_count1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void userInfoFromTheCenterRefetchesWhenItsChildReturns() {
        BaseActivity page = openMember();
        WeShopPersonalCenterView center = shown(page, WeShopPersonalCenterView.class);
        ((LinearLayout) center.findViewById(R.id.pc_items)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        BaseActivity infoPage = next(page, BaseActivity.class);
        WeShopUserInfoView info = shown(infoPage, WeShopUserInfoView.class);
        ((LinearLayout) info.findViewById(R.id.ui_actions)).getChildAt(0).performClick();
        waitFor(() -> shadowOf(infoPage).peekNextStartedActivity() != null);
        Intent child = shadowOf(infoPage).getNextStartedActivity();
        View section = info.findViewById(R.id.ui_section);
        section.setVisibility(View.GONE);
        shadowOf(infoPage).receiveResult(child, Activity.RESULT_OK, null);
        waitFor(() -> section.getVisibility() == View.VISIBLE);
        shadowOf(infoPage).receiveResult(child, 10099, new Intent().putExtra("isFromUserInfo", true));
        assertTrue(infoPage.isFinishing());
    }

    @Test
    public void failuresShowTheServersMessage() throws Exception {
        BaseActivity page = openMember();
        ((LinearLayout) page.findViewById(R.id.tab_bar)).getChildAt(1).findViewById(R.id.tab_label).performClick();
        WeShopUserInfoView info = shown(page, WeShopUserInfoView.class);
        waitFor(() -> info.findViewById(R.id.ui_loading).getVisibility() == View.GONE);
        new URL("http://127.0.0.1:" + StubServer.PORT + "/weshop/login/WsUserLogout.json?LoginStr=" + SESSION)
                .openStream().close();
        WeShopUserInfoView.reload(info);
        assertNotNull(dialogWithMessage("Please log in first."));
        ((LinearLayout) page.findViewById(R.id.tab_bar)).getChildAt(0).findViewById(R.id.tab_label).performClick();
        dialogWithMessage("Please log in first.");
    }
}
