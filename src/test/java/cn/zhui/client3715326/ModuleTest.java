/*
 * Covers module pages built from blocks, module web pages and the HTML reader page against a local
 * server. blocks waits until the ModulePageLayout holds a given number of children, and opened
 * waits for and takes the next started activity and returns its ActionItem's title, so each click
 * that opens something should be followed by exactly one opened. itemCallback.dispatch() makes a
 * page load its item again, which the tests use to see the visit number in a block go up and to
 * make a reload fail. ModuleArea.last exposes the server's seed data, so a test can remove a page
 * before a reload.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3715326.component.ModulePageLayout;
import cn.zhui.client3715326.view.ModulePageView;
import server.ModuleArea;
import unnamed.ActionItem;

public class ModuleTest extends AppTestBase {
    private static String opened(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, so a second call for the same
        // click waits for another start.
        return ((ActionItem) shadowOf(from).getNextStartedActivity().getSerializableExtra(BaseActivity.EXTRA_ITEM)).title;
    }

    private static ModulePageLayout blocks(BaseActivity page, int count) {
        // The count must match exactly; a page that shows more or fewer blocks keeps this wait
        // going.
        waitFor(() -> page.findViewById(R.id.module_blocks) != null
                && ((ViewGroup) page.findViewById(R.id.module_blocks)).getChildCount() == count);
        return page.findViewById(R.id.module_blocks);
    }

    private static String text(View block) {
        // Reads the first child of the block's first child, which holds only for blocks laid out
        // as a container whose first element is the text.
        return ((TextView) ((ViewGroup) ((ViewGroup) block).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static void tab(BaseActivity page, int index) {
        ((ViewGroup) page.findViewById(R.id.tab_bar)).getChildAt(index).findViewById(R.id.tab_label).performClick();
    }

    /** The shown dialog other than the given one and the loading one. */
    private static AlertDialog latestDialog(AlertDialog not) {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog extends AlertDialog, so the loading dialog has to be left out by
            // type, and not leaves out a dialog that is still the latest after a click.
            return d != null && d != not && d.isShowing() && !(d instanceof android.app.ProgressDialog);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void moduleItemShowsItsBlocksWhoseItemsOpenTheirActions() {
        main home = startApp();
        openGroup(home, "Modules");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity page = next(home, BaseActivity.class);
        // The Modules page shows twelve blocks, and its title is set from the module's data.
        ModulePageLayout blocks = blocks(page, 12);
        waitFor(() -> ((TextView) page.findViewById(R.id.activityTitle)).getText().toString().equals("Shop Guide"));
        // Block 1 counts visits, and the first load says number 1.
        assertEquals("Welcome, visit number 1", text(blocks.getChildAt(1)));
        assertEquals("Free delivery over 50", text(blocks.getChildAt(2)));
        blocks.getChildAt(0).findViewById(R.id.basicImageView).performClick();
        assertEquals("Our Story", opened(page));
        blocks.getChildAt(3).findViewById(R.id.basicImageView).performClick();
        assertEquals("Care Guide", opened(page));
        // Block 7 is a roller holding two children.
        assertEquals(2, ((ViewGroup) blocks.getChildAt(7).findViewById(R.id.myRollerInstance1)).getChildCount());
        ViewGroup cells = (ViewGroup) blocks.getChildAt(8);
        // The first cell's text takes its colour from the module's data, checked here as an ARGB
        // int.
        assertEquals(0xFFD32F2F, ((TextView) ((ViewGroup) ((ViewGroup) cells.getChildAt(0)).getChildAt(0)).getChildAt(0)).getCurrentTextColor());
        cells.getChildAt(1).performClick();
        assertEquals("Garden", opened(page));
        ListView articles = (ListView) ((ViewGroup) ((ViewGroup) blocks.getChildAt(9)).getChildAt(0)).getChildAt(0);
        View row = articles.getAdapter().getView(0, null, articles);
        assertEquals("Early every morning", ((TextView) row.findViewById(R.id.templateC2TextViewSummary)).getText().toString());
        row.performClick();
        assertEquals("Our Story", opened(page));
        GridView grid = (GridView) blocks.getChildAt(10);
        View bowls = grid.getAdapter().getView(0, null, grid);
        android.widget.ImageView picture = bowls.findViewById(R.id.adpterImageView1);
        // The picture replaces the page's default image once it has loaded.
        waitFor(() -> picture.getDrawable() != null && ((BitmapDrawable) picture.getDrawable()).getBitmap() != page.defaultImage);
        // Reusing that cell for position 2 puts defaultImage back first, so the reused cell does
        // not keep the old picture.
        grid.getAdapter().getView(2, bowls, grid);
        assertEquals(page.defaultImage, ((BitmapDrawable) picture.getDrawable()).getBitmap());
        // Grid item 1 has no text, so its text view is GONE.
        assertEquals(View.GONE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.adpterTextView1).getVisibility());
        grid.performItemClick(null, 1, 1);
        assertEquals("Jugs", opened(page));
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) blocks.getChildAt(11)).getChildAt(0)).getChildAt(0);
        // Rows of block 11 with no picture hide their image view.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.adapterImageView1).getVisibility());
        list.performItemClick(null, 1, 1);
        assertEquals("Our Story", opened(page));

        // dispatch loads the item again, and the visit block then says number 2.
        page.itemCallback.dispatch();
        waitFor(() -> text(page.<ViewGroup>findViewById(R.id.module_blocks).getChildAt(1)).endsWith("number 2"));
        // Tab 1 shows twelve blocks as well, but its article list holds one entry.
        tab(page, 1);
        ModulePageLayout tagged = blocks(page, 12);
        waitFor(() -> ((ListView) ((ViewGroup) ((ViewGroup) tagged.getChildAt(9)).getChildAt(0)).getChildAt(0)).getAdapter() != null);
        assertEquals(1, ((ListView) ((ViewGroup) ((ViewGroup) tagged.getChildAt(9)).getChildAt(0)).getChildAt(0)).getAdapter().getCount());
        // Tab 2 is a web page loaded as data with a base URL, and it is shown once loaded.
        tab(page, 2);
        waitFor(() -> page.findViewById(R.id.module_web) != null
                && shadowOf((WebView) page.findViewById(R.id.module_web)).getLastLoadDataWithBaseURL() != null);
        WebView web = page.findViewById(R.id.module_web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Stocktaking on Monday."));
        assertEquals(View.VISIBLE, web.getVisibility());
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming the download dialog hands one request to the DownloadManager.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18765/download/list.pdf", "", "", "", 10);
        dialogWithMessage("Download this file?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The WebViewClient takes action: links itself.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:0"));
    }

    @Test
    public void failedLoadsOfferItemsRetryAndFinish() throws Exception {
        main home = startApp();
        openGroup(home, "Old modules");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity page = next(home, BaseActivity.class);
        // The shown page is gone from the server when it loads again, which may not be retried.
        waitFor(() -> page.findViewById(R.id.module_web) != null
                && shadowOf((WebView) page.findViewById(R.id.module_web)).getLastLoadDataWithBaseURL() != null);
        // Removing page 2 from the seed makes the next load of the shown page fail with a dialog
        // titled after the missing page.
        ModuleArea.last.seed.getJSONObject("Pages").remove("2");
        page.itemCallback.dispatch();
        AlertDialog offer = latestDialog(null);
        assertEquals("No module page 2.", shadowOf(offer).getTitle().toString());
        // The dialog offers two choices, and the first starts an activity carrying a ModulePage
        // extra.
        assertEquals(2, offer.getListView().getCount());
        shadowOf(offer).clickOnItem(0);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(shadowOf(page).getNextStartedActivity().hasExtra("ModulePage"));
        // Tab 1 points to page 9, which is also missing, and its dialog offers only one choice.
        tab(page, 1);
        AlertDialog missing = latestDialog(offer);
        assertEquals("No module page 9.", shadowOf(missing).getTitle().toString());
        assertEquals(1, missing.getListView().getCount());
        missing.dismiss();

        openGroup(home, "Modules");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity shown = next(home, BaseActivity.class);
        blocks(shown, 12);
        // A reload with the server down shows an error dialog; the server is restarted before the
        // positive button retries, so the retry succeeds and shows visit 2.
        server.stop();
        shown.itemCallback.dispatch();
        AlertDialog error = latestDialog(null);
        server = new server.StubServer().start();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(shown.<ViewGroup>findViewById(R.id.module_blocks).getChildAt(1)).endsWith("number 2"));
        // A second failure is answered with the negative button, which gives up and finishes the
        // page.
        server.stop();
        shown.itemCallback.dispatch();
        latestDialog(error).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(shown.isFinishing());
        server = new server.StubServer().start();
    }

    @Test
    public void readerShowsItsPageBarsPanelsDialogsDownloadsAndChooser() {
        main home = startApp();
        openGroup(home, "Reader");
        HtmlModeActivity reader = next(home, HtmlModeActivity.class);
        idle(100);
        WebView web = reader.webView;
        // The reader loads its page with an AppID query parameter after an empty first one.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18765/pages/reader.html?&AppID="));
        android.widget.ImageView icon = reader.findViewById(R.id.htmlmode_icon);
        waitFor(() -> icon.getDrawable() != null);
        // The icon loads after a while; clicking it opens the item titled Reader, and the hint
        // stays hidden.
        icon.performClick();
        assertEquals("Reader", opened(reader));
        assertEquals(View.GONE, reader.findViewById(R.id.htmlmode_hint).getVisibility());

        // Two history entries make both back and forward possible; res3 calls goBack once and res4
        // calls goForward once.
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:18765/pages/one.html");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:18765/pages/two.html");
        reader.findViewById(R.id.htmlmode_res3).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        reader.findViewById(R.id.htmlmode_res4).performClick();
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        // A touch on the web view hides the htmlv2Bar and shows the panel.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, reader.findViewById(R.id.htmlv2Bar).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.htmlmode_panel).getVisibility());
        // A tap on the drag handle brings the bar back and keeps the mini panel hidden.
        reader.findViewById(R.id.htmlmode_drag).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        reader.findViewById(R.id.htmlmode_drag).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.htmlv2Bar).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.htmlmode_mini_panel).getVisibility());

        // res5 and the exit view both ask before leaving, and the negative button keeps the reader
        // open.
        reader.findViewById(R.id.htmlmode_res5).performClick();
        dialogWithMessage("Leave the app?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        reader.findViewById(R.id.htmlmode_exit).performClick();
        AlertDialog exit = dialogWithMessage("Leave the app?");
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(!exit.isShowing() && !reader.isFinishing());
        View exitHandle = reader.findViewById(R.id.htmlmode_exit);
        // Two taps on the exit handle, sent as touches, give one more goBack and exactly one
        // showing leave dialog, so repeated taps do not stack dialogs.
        for (int tap = 0; tap < 2; tap++) {
            exitHandle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            exitHandle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            idle(100);
        }
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof AlertDialog
                && "Leave the app?".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count());
        dialogWithMessage("Leave the app?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        DownloadManager downloads = (DownloadManager) reader.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18765/download/a.pdf", "", "", "", 10);
        // Declining the download dialog leaves the DownloadManager with no request.
        dialogWithMessage("Download this file?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        // A one-slot array holds the chosen Uris, because the lambda cannot assign a local
        // variable.
        Uri[][] picked = new Uri[1][];
        WebChromeClient.FileChooserParams params = imageChooser();
        // The image chooser parameters make the reader start a chooser for a result, titled from
        // EXTRA_TITLE.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, (ValueCallback<Uri[]>) v -> picked[0] = v, params);
        Intent chooser = shadowOf(reader).getNextStartedActivityForResult().intent;
        assertEquals("Choose a picture", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Uri photo = Uri.parse("content://photos/1");
        // The result's data Uri reaches the callback as a one-element array.
        shadowOf(reader).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);
    }
}
