/*
 * Drives the friends feed end to end. openFeed stores a session in the "login" preferences before
 * the app starts, so the feed loads as that user; the feed, row and text helpers read rows through
 * the list's adapter. The first test checks the rows the stub server returns, then walks the
 * publish page and hands its result back to the feed by hand. The second test shows that a session
 * the server does not know ends in the server's own message in a dialog.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FriendDynamicTest extends AppTestBase {
    private main openFeed(String session) {
        // commit writes synchronously, so the session is stored before startApp runs; mode 0 is
        // MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", session).commit();
        main home = startApp();
        openGroup(home, "Friends");
        return home;
    }

    private static ListView feed(BaseActivity page) {
        // Polls until the page has inflated the list, because findViewById returns null before
        // then.
        waitFor(() -> page.findViewById(R.id.friend_list) != null);
        return page.findViewById(R.id.friend_list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so a row can be read even if the
        // list has not laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void feedShowsFriendsDynamicsAndAPublishedOne() {
        main home = openFeed("session-alice");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity page = next(home, BaseActivity.class);
        ListView list = feed(page);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("carol", text(row(list, 0), R.id.dynamic_name));
        assertEquals("1", text(row(list, 0), R.id.dynamic_comment_count));
        View bob = row(list, 1);
        assertEquals("New tea has arrived", text(bob, R.id.dynamic_content));
        assertEquals("3", text(bob, R.id.dynamic_like_count));
        assertEquals(2, ((LinearLayout) bob.findViewById(R.id.dynamic_pictures)).getChildCount());

        page.findViewById(R.id.friend_publish).performClick();
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        BaseActivity publish = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // The publish page uses the evaluation layout with its rating hidden.
        assertEquals(View.GONE, publish.findViewById(R.id.evaluation_rating).getVisibility());
        publish.findViewById(R.id.evaluation_submit).performClick();
        // An empty text is refused with a dialog, and the page stays open for the retry below.
        dialogWithMessage("Please write something to publish.");
        ((EditText) publish.findViewById(R.id.evaluation_input)).setText("Tea with friends");
        publish.findViewById(R.id.evaluation_submit).performClick();
        waitFor(publish::isFinishing);
        // The feed and publish pages were built as separate activities, so the publish page's
        // result code and data are passed to the feed here as its activity result.
        shadowOf(page).receiveResult(intent, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        // The two friends' dynamics plus the one just published make three, and the new one is
        // listed first.
        waitFor(() -> feed(page).getAdapter().getCount() == 3);
        assertEquals("alice", text(row(feed(page), 0), R.id.dynamic_name));
        assertEquals("Tea with friends", text(row(feed(page), 0), R.id.dynamic_content));
    }

    @Test
    public void feedOfAnUnknownSessionShowsTheServersMessage() {
        openFeed("session-gone");
        dialogWithMessage("Please log in first.");
    }
}
