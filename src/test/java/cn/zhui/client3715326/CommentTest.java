/*
 * Exercises the comment lists in the "Comments" group's tabs: paging on scroll, refresh, posting
 * and replying, deleting own comments, the own-only filter, approval votes and how server errors
 * are shown. tab stores a login string, starts the app, opens the group and clicks a tab. show
 * then takes the ListView out of the WeShopCommentListView in base_content and waits for rows.
 * row, text and firstContent read rows through the adapter, not through the on-screen children. In
 * these tests the shop tab's first page holds 20 of 23 comments, newest first.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3715326.view.WeShopCommentListView;

public class CommentTest extends AppTestBase {
    /**
     * Indices of the tab_bar children opened by tab.
     */
    private static final int SHOP_COMMENTS = 0;
    private static final int REVIEWS = 1;
    private static final int CLOSED_SHOP = 2;
    /**
     * Kept so a test can open another group from the same home screen, as the logout test does.
     */
    private main home;
    private BaseActivity page;
    private ListView list;

    /** Opens the tab of the home's comments group as alice and waits for its first page. */
    private void open(int tab) {
        show(tab(tab));
    }

    /** Opens the tab of the home's comments group as alice. */
    private BaseActivity tab(int tab) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", "session-alice").commit();
        home = startApp();
        openGroup(home, "Comments");
        BaseActivity activity = next(home, BaseActivity.class);
        ((android.view.ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(tab)
                .findViewById(R.id.tab_label).performClick();
        return activity;
    }

    /**
     * base_content's first child must be a WeShopCommentListView or the cast fails; the wait needs
     * at least one row, so a tab whose load fails can't go through show.
     */
    private void show(BaseActivity activity) {
        page = activity;
        list = WeShopCommentListView.getCommentListView(
                (WeShopCommentListView) ((android.view.ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

    private View row(int position) {
        // A null convertView makes the adapter build a fresh row on each call; a row kept in a
        // variable keeps its own listeners even after the list changes.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String firstContent() {
        // Empty string while the list has no rows, so text waits can poll during a reload without
        // throwing.
        return list.getAdapter().getCount() == 0 ? "" : text(row(0), R.id.content);
    }

    @Test
    public void listLoadsAppendsOnScrollAndRefreshes() {
        open(SHOP_COMMENTS);
        assertEquals(20, list.getAdapter().getCount());
        // Newest first: comment #23 heads the first page of 20.
        assertEquals("A bit small. (#23)", firstContent());
        assertEquals("alice", text(row(0), R.id.alias));
        assertEquals(View.GONE, row(0).findViewById(R.id.reply).getVisibility());
        // Selecting the last loaded row loads the next page, 20 plus the remaining 3 giving 23
        // with #1 at the end.
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 23);
        assertEquals("Arrived fast. (#1)", text(row(22), R.id.content));
        // Refresh drops the appended rows and reloads only the first page of 20.
        page.findViewById(R.id.comment_refresh).performClick();
        waitFor(() -> list.getAdapter().getCount() == 20);
    }

    @Test
    public void failedLoadOffersRetry() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("loginstr", "session-alice").commit();
        main home = startApp();
        // Stopped after startApp so the home loads but the comment group's first request fails
        // with a retry dialog.
        server.stop();
        openGroup(home, "Comments");
        BaseActivity activity = next(home, BaseActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Restarted before retry so the retried load succeeds and show finds 20 rows.
        server = new server.StubServer().start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        show(activity);
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void postAndReplyShowFirstAndEmptyTextSendsNothing() {
        open(SHOP_COMMENTS);
        EditText input = page.findViewById(R.id.comment_input);
        // Whitespace-only text counts as empty: after 300 ms the top row is still #23, so nothing
        // was posted.
        input.setText("   ");
        page.findViewById(R.id.comment_send).performClick();
        idle(300);
        assertEquals("A bit small. (#23)", firstContent());
        input.setText("Great shop");
        page.findViewById(R.id.comment_send).performClick();
        // A new post appears at the top without a reload, and the input is cleared.
        waitFor(() -> firstContent().equals("Great shop"));
        assertEquals("", input.getText().toString());
        // The new post pushed the earlier row 1 down to row 2; its reply icon prefills "@bob:"
        // with no space, unlike the form's reply.
        row(2).findViewById(R.id.reply_img).performClick();
        assertEquals("@bob:", input.getText().toString());
        input.append("thanks");
        page.findViewById(R.id.comment_send).performClick();
        waitFor(() -> firstContent().equals("@bob:thanks"));
        // After a refresh the server returns both posts newest first, showing they were stored and
        // not only added locally.
        page.findViewById(R.id.comment_refresh).performClick();
        idle(300);
        waitFor(() -> firstContent().equals("@bob:thanks") && text(row(1), R.id.content).equals("Great shop"));
    }

    @Test
    public void closedShopShowsTheServersMessagesOnLoadAndOnPost() {
        // tab, not open, because this tab's load ends in an error dialog and show would wait for
        // rows that never come.
        BaseActivity closed = tab(CLOSED_SHOP);
        dialogWithMessage("No such shop.").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ((EditText) closed.findViewById(R.id.comment_input)).setText("Hello");
        // The post on this tab gets its own server message, distinct from the load's message.
        closed.findViewById(R.id.comment_send).performClick();
        dialogWithMessage("No such item.");
        // The filter click on this tab must leave no dialog showing.
        closed.findViewById(R.id.comment_filter).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deleteOwnCommentFadesItOut() {
        open(SHOP_COMMENTS);
        // Remove is shown only on the user's own rows: row 0 here, not row 1.
        assertEquals(View.GONE, row(1).findViewById(R.id.remove).getVisibility());
        View own = row(0);
        assertEquals(View.VISIBLE, own.findViewById(R.id.remove).getVisibility());
        own.findViewById(R.id.remove).performClick();
        // The row fades out before it leaves the adapter, so the count is polled until it reaches
        // 19 and #22 is on top.
        waitFor(() -> list.getAdapter().getCount() == 19);
        assertEquals("Nice fabric. (#22)", firstContent());
        // The kept row sends the same delete again and the server answers that the comment no
        // longer exists.
        own.findViewById(R.id.remove).performClick();
        dialogWithMessage("No such comment.");
    }

    @Test
    public void deletingARowScrolledOutOfViewStillRemovesIt() {
        open(SHOP_COMMENTS);
        View own = row(0);
        // Row 0 is scrolled out of view; its kept row's remove button still deletes the item.
        list.setSelection(10);
        waitFor(() -> list.getFirstVisiblePosition() == 10);
        own.findViewById(R.id.remove).performClick();
        waitFor(() -> firstContent().equals("Nice fabric. (#22)"));
    }

    @Test
    public void refreshOfOwnCommentsAfterLoggingOutEmptiesTheList() {
        // The stored username lets the filter mark own rows; six of the shop's comments are the
        // user's.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                .putString("username", "alice").commit();
        open(SHOP_COMMENTS);
        page.findViewById(R.id.comment_filter).performClick();
        waitFor(() -> list.getAdapter().getCount() == 6);
        openGroup(home, "My Account");
        next(home, UserInfoActivity.class).findViewById(R.id.userinfo_logout).performClick();
        // Logging out is confirmed through a dialog's positive button on the account page opened
        // from the same home.
        dialogWithMessage("Log out of this account?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        page.findViewById(R.id.comment_refresh).performClick();
        // A refresh in own-only mode with no logged-in user leaves the list empty.
        waitFor(() -> list.getCount() == 0);
    }

    @Test
    public void approvalCountsOnceAndAFailureShowsTheMessage() {
        open(REVIEWS);
        View first = row(0);
        // On the reviews tab the reply area is an approval button reading "Useful" and a count,
        // and the reply icon is hidden.
        assertEquals("Useful 2", text(first, R.id.reply_text));
        assertEquals(View.GONE, first.findViewById(R.id.reply_img).getVisibility());
        first.findViewById(R.id.reply).performClick();
        // A vote updates the same row view in place, from 2 to 3, and shows a toast.
        waitFor(() -> text(first, R.id.reply_text).equals("Useful 3"));
        assertEquals("Thanks for your vote.", ShadowToast.getTextOfLatestToast());
        // A second vote is refused by the server and the count stays at 3.
        first.findViewById(R.id.reply).performClick();
        waitFor(() -> "You have already found this useful.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Useful 3", text(first, R.id.reply_text));
        first.findViewById(R.id.avatar2).performClick();
        // On this tab the avatar starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        // With no active network the vote click leaves no dialog showing.
        shadowOf((android.net.ConnectivityManager) page.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        first.findViewById(R.id.reply).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void commenterOpensTheUsersPage() {
        open(SHOP_COMMENTS);
        row(1).findViewById(R.id.avatar2).performClick();
        // The user page starts only after a request returns, so the wait peeks at the queue
        // without taking the intent that next needs.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("Bob", text(next(page, BaseActivity.class).findViewById(R.id.base_content), R.id.ui_name));
    }

    @Test
    public void filterShowsOnlyOwnCommentsThenAllAgain() {
        open(SHOP_COMMENTS);
        page.findViewById(R.id.comment_filter).performClick();
        // The filter shows the user's six comments; a second click returns to all 20 and clears
        // self-only mode.
        waitFor(() -> list.getAdapter().getCount() == 6);
        for (int i = 0; i < 6; i++) {
            assertEquals("alice", text(row(i), R.id.alias));
        }
        page.findViewById(R.id.comment_filter).performClick();
        waitFor(() -> list.getAdapter().getCount() == 20);
        // The list sits two levels inside its WeShopCommentListView, which holds the filter state.
        assertTrue(!WeShopCommentListView.isSelfOnly((WeShopCommentListView) list.getParent().getParent()));
    }
}
