/*
 * Drives the two tabs of the home's "Fun" group through the app and the StubServer. Tab 0 is a
 * form that posts a topic choice, a comment or a reply, and tab 1 draws prizes when the phone is
 * shaken. Every test calls open first: it can store a login string in the "login" preferences
 * before startApp, opens the group, takes the started BaseActivity into page and clicks a tab. The
 * title, input and post helpers all read that page. Results arrive from background work, so each
 * check polls through waitFor. Tests that stop the server start a new one before they end, because
 * the base class stops it again afterwards.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;

public class ActionFormTest extends AppTestBase {
    /**
     * Set only by open; the helper methods below dereference it, so they must run after open.
     */
    private BaseActivity page;

    /** Opens the tab of the home's "Fun" group, logged in as alice or not. */
    private void open(int tab, boolean loggedIn) {
        // The session string is stored before startApp so the app has it from its first request;
        // with loggedIn false nothing is written.
        if (loggedIn) {
            RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
                    .putString("loginstr", "session-alice").commit();
        }
        main home = startApp();
        openGroup(home, "Fun");
        // next fails unless the home's latest started activity is a BaseActivity; the tab index
        // then picks the child of tab_bar whose label is clicked.
        page = next(home, BaseActivity.class);
        ((ViewGroup) page.findViewById(R.id.tab_bar)).getChildAt(tab).findViewById(R.id.tab_label).performClick();
    }

    /**
     * Tests poll this header to see a post land, since its count rises by one per accepted post,
     * e.g. "Feedback (2 posts)" becomes "(3 posts)".
     */
    private String title() {
        return ((TextView) page.findViewById(R.id.actionview_title)).getText().toString();
    }

    private EditText input() {
        return page.findViewById(R.id.actionview_list_input_edittext);
    }

    private void post() {
        page.findViewById(R.id.actionview_list_input_button).performClick();
    }

    @Test
    public void formPostsChoicesCommentsAndReplies() {
        open(0, true);
        waitFor(() -> title().equals("Feedback (2 posts)"));
        ((CheckBox) page.findViewById(R.id.actionview_list_dialog_checkbox)).setChecked(true);
        input().setText("Nice");
        post();
        waitFor(() -> title().equals("Feedback (3 posts)"));
        assertEquals("Thanks, your post is in.", ShadowToast.getTextOfLatestToast());
        assertEquals("Fast delivery (1)", ((CheckBox) page.findViewById(R.id.actionview_list_dialog_checkbox)).getText());
        // Four getParent calls climb from the image to the container of the form's rows; child 3
        // is the new comment and child 5 holds a reply button, so this depends on the current row
        // nesting.
        ViewGroup form = (ViewGroup) page.findViewById(R.id.actionview_list_image).getParent().getParent().getParent().getParent();
        assertEquals("alice: Nice", ((TextView) form.getChildAt(3).findViewById(R.id.actionview_list_text)).getText());
        // Reply fills the input with "@", the author and ": "; append keeps that prefix, so the
        // fourth post goes out as a reply.
        form.getChildAt(5).findViewById(R.id.actionview_list_button).performClick();
        assertEquals("@bob: ", input().getText().toString());
        input().append("thanks");
        post();
        waitFor(() -> title().equals("Feedback (4 posts)"));
        page.findViewById(R.id.actionview_list_image).performClick();
        // The image tap starts a viewer whose SourceID extra is the image's server path.
        assertEquals("/images/counter.png", shadowOf(page).getNextStartedActivity().getStringExtra("SourceID"));
    }

    @Test
    public void commentIsCutAtItsLimitAndBadPostsShowWhy() {
        open(0, true);
        waitFor(() -> title().startsWith("Feedback"));
        // A zeroed char array of 150 turned into 150 'a's; the input's limit cuts it to 140.
        input().setText(new String(new char[150]).replace('\0', 'a'));
        assertEquals(140, input().length());
        TextView counter = page.findViewById(R.id.actionview_list_input_counter);
        // The counter shows typed length over the limit, 140/140 here, and turns red once the
        // limit is reached.
        assertEquals("140/140", counter.getText().toString());
        assertEquals(Color.RED, counter.getCurrentTextColor());
        input().setText("");
        // No topic and no text: the post is refused locally with a dialog and nothing is counted.
        post();
        dialogWithMessage("Choose a topic or write a comment.");
    }

    @Test
    public void postOffersLogInWhenLoggedOut() throws Exception {
        open(0, true);
        waitFor(() -> title().startsWith("Feedback"));
        // Ends the session on the server only, so the app still holds its login string and the
        // next post comes back as logged out.
        new java.net.URL("http://127.0.0.1:18765/weshop/login/WsUserLogout.json?LoginStr=session-alice").openStream().close();
        input().setText("Hello");
        post();
        // This reply is shown as a list dialog, not a message, so the wait is for its list view,
        // which has two items.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Item 0 starts the login action, whose id is 31 in the server's data.
        assertEquals(31, ((ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).actionId);
    }

    @Test
    public void failedRequestOffersRetryAndFinish() throws Exception {
        open(0, true);
        waitFor(() -> title().startsWith("Feedback"));
        // With the server gone the post fails and errorDialog finds its retry and Exit dialog.
        server.stop();
        post();
        android.app.AlertDialog dialog = errorDialog();
        // The server is back before retry is clicked, so the resent request reaches it and is
        // answered with the expired-form message.
        server = new server.StubServer().start();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialogWithMessage("This form has expired; send it again.");
        server.stop();
        post();
        idle(300);
        // Exit finishes the page; the short idle lets the finish run before isFinishing is
        // checked.
        errorDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(page.isFinishing());
        // A running server is needed again because stopServer in the base class stops whatever
        // server holds.
        server = new server.StubServer().start();
    }

    /** The shown dialog of a failed request, with its retry and finish buttons. */
    private static android.app.AlertDialog errorDialog() {
        // The Exit label on the negative button tells the failed-request dialog apart from message
        // dialogs shown earlier.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Exit".equals(String.valueOf(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void shake() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        // One accelerometer reading with large x and y values is delivered to every registered
        // listener.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {30, 20, 9.8f}).build());
    }

    @Test
    public void shakeDrawsPrizesUntilNoneAreLeft() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        // The shadow SensorManager has no accelerometer until one is added, so it is added before
        // open starts the shake tab.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Tab 1 is opened without a login; draws still succeed.
        open(1, false);
        TextView title = page.findViewById(R.id.shake_title);
        assertEquals("Shake your phone.", title.getText().toString());
        shake();
        // Each shake draws the next prize from the server's sequence: "10% off", "Free coffee",
        // "10% off", then none left.
        waitFor(() -> title.getText().toString().equals("10% off"));
        page.findViewById(R.id.shake_open).performClick();
        assertEquals("Coupon terms", ((ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        shake();
        waitFor(() -> title.getText().toString().equals("Free coffee"));
        shake();
        waitFor(() -> title.getText().toString().equals("10% off"));
        shake();
        waitFor(() -> title.getText().toString().equals("No more prizes today."));
        // With the server stopped, the next shake's request fails with a network dialog whose
        // negative button finishes the page.
        server.stop();
        shake();
        dialogWithMessage("The network can't be reached.").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(page.isFinishing());
    }
}
