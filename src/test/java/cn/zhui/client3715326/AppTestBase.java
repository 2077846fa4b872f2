/*
 * Base for the app's Robolectric tests: each test gets a new StubServer in server, started before
 * the test and stopped after it. It also gets helpers that pump the main looper while the app's
 * worker threads make real network calls. waitFor is the core, and idle and dialogWithMessage poll
 * through it, so every wait is bounded by twenty seconds. startApp, openGroup and next chain the
 * usual path from launching main to the activity that a tap started.
 */
package cn.zhui.client3715326;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the stand-in server around each test and waits for the app's background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Tests that stop and restart the server reassign this field, so stopServer stops the last
     * instance held here.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
    }

    /** Lets the test's background work end before the next test starts. */
    @After
    public void stopServer() {
        idle(300);
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after twenty seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time because worker threads run in real time, independent
        // of the paused looper clock.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // idleFor moves the looper clock 50 ms and runs due tasks, so results posted back and
            // delayed UI work run; the 20 ms sleep gives worker threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt during the wait becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper and background work for the given time. */
    protected static void idle(long millis) {
        // Built on waitFor so the looper keeps running; idle(300) loops until 300 real ms pass,
        // advancing the looper clock 50 ms on each pass.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for a shown dialog whose message holds the text. */
    protected static AlertDialog dialogWithMessage(String text) {
        // A one-element array because the lambda can only capture effectively final locals; the
        // condition stores the match when it returns true.
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            // Every shown dialog is scanned, not only the latest, so a match is found even if
            // another dialog opened after it. contains allows longer messages, and String.valueOf
            // turns a null message into "null" instead of throwing.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()
                        && String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains(text)) {
                    found[0] = (AlertDialog) dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the app as its launcher does and waits until the home screen has loaded. */
    protected main startApp() {
        // setup runs create, start and resume, then the wait holds until MyApplication reports the
        // home's load finished.
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        waitFor(MyApplication::isReady);
        return controller.get();
    }

    /** What a page's file input asks the chooser for: one image. */
    protected static android.webkit.WebChromeClient.FileChooserParams imageChooser() {
        // Only mode and accepted types carry values; the other members return null or false.
        return new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public android.content.Intent createIntent() { return null; }
        };
    }

    /** Taps the home screen's group of this title. */
    protected static void openGroup(main home, String title) {
        android.widget.GridView groups = home.findViewById(R.id.group_grid);
        // Adapter items are compared with equals against the title, so the first item equal to it
        // is tapped; none equal fails the test.
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            if (title.equals(groups.getAdapter().getItem(i))) {
                // No view is passed; position and id are both the index.
                groups.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no group " + title);
    }

    /** The activity the given one started last, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        // Only class names are compared; a missing intent also fails, reported as "got null".
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        }
        // The activity is built from the intent itself so it sees the extras the app put there.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
