/*
 * Two Robolectric tests of the app, started through AppTestBase. The first opens the home screen
 * and checks that its grid holds six items, with item 0 titled "Shop News". It also checks that
 * the loading view is visible at first and gone after idle(3500). The second turns background
 * notices on with a 0 to 24 window, starts CheckNewService, and waits for exactly one posted
 * notification with the expected text.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {
    @Test
    public void startShowsTheServersItemsThenHidesTheStartScreen() {
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        assertEquals(6, grid.getAdapter().getCount());
        // Item 0's view comes straight from the adapter with no recycled view, so the title can be
        // read without the grid first laying out its children.
        TextView title = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_title);
        assertEquals("Shop News", title.getText().toString());
        assertEquals(View.VISIBLE, main.getLoadingView(home).getVisibility());
        idle(3500);
        assertEquals(View.GONE, main.getLoadingView(home).getVisibility());
    }

    @Test
    public void pollingServiceNotifiesANewNotice() {
        // commit() writes synchronously, so the service built on the next line already sees
        // notifications on and the 0 to 24 window.
        RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client3715326_preferences", 0)
                .edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "24").commit();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The test waits instead of asserting at once, because the notification may be posted
        // after startCommand has returned.
        waitFor(() -> shadowOf(notifications).size() == 1);
        assertEquals("Winter sale: see the offers.",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
    }
}
