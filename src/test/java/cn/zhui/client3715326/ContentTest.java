/*
 * Covers the screens reached from the home's content groups: HTML content pages, embedded web
 * pages, the image dialog and viewer, the media player and the album. Content pages are rendered
 * by ContentShowView into its webView with loadDataWithBaseURL. shown reads the last data loaded
 * through the WebView shadow, and waitShown polls it together with the view's loading flag. Links
 * are tested by calling the WebViewClient's shouldOverrideUrlLoading directly with the app's URL
 * schemes, and downloads, errors and file choosing go through the shadow's listeners and clients.
 * Each test starts the app and opens its own group, and tests that stop the server restart it
 * before they end.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client3715326.view.ContentShowView;
import cn.zhui.client3715326.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.HomeItem;

public class ContentTest extends AppTestBase {
    /** The content page of the "Reading" group: its first tab. */
    private BaseActivity openReading() {
        // The Reading group opens straight into a BaseActivity whose first tab is the content
        // page.
        main home = startApp();
        openGroup(home, "Reading");
        return next(home, BaseActivity.class);
    }

    private static ContentShowView contentOf(BaseActivity page) {
        // The content view must be the first child of base_content or the cast fails.
        return (ContentShowView) ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
    }

    private static String shown(ContentShowView view) {
        // Empty until the first load, so contains checks can poll from the start without a null
        // pointer.
        return shadowOf(view.webView).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
    }

    /** Waits for the text, and for the load to end: a link taken while a load runs is dropped. */
    private static void waitShown(ContentShowView view, String text) {
        waitFor(() -> shown(view).contains(text) && !view.loading);
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.activityTitle)).getText().toString();
    }

    @Test
    public void contentItemShowsItsPageWithButtonsAndMenu() {
        BaseActivity page = openReading();
        ContentShowView view = contentOf(page);
        waitShown(view, "We opened in 1998.");
        // The page shows a read count that rises by one per load: 1 here, 2 after the refresh
        // below.
        assertTrue(shown(view).contains("Read 1 times"));
        // The red text style is absent until menu item 2 adds it.
        assertFalse(shown(view).contains("color:red"));
        waitFor(() -> title(page).equals("Our Story"));
        // A touch on the page hides the toolbar and shows the back button; the menu button brings
        // the toolbar back.
        view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, view.toolbar.getVisibility());
        assertEquals(View.VISIBLE, view.goback.getVisibility());
        view.menu.performClick();
        assertEquals(View.VISIBLE, view.toolbar.getVisibility());
        page.findViewById(R.id.content_refresh).performClick();
        waitShown(view, "Read 2 times");
        page.findViewById(R.id.content_share).performClick();
        // Share opens ShareActivity filled with the page title; sending starts a chooser whose
        // EXTRA_INTENT carries that text.
        ShareActivity share = next(page, ShareActivity.class);
        assertEquals("Our Story", ((TextView) share.findViewById(R.id.share_text)).getText().toString());
        share.findViewById(R.id.share_send).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Our Story", send.getStringExtra(Intent.EXTRA_TEXT));

        RoboMenu menu = new RoboMenu(page);
        // onPrepareOptionsMenu fills six items: 0 font size, 1 dark background, 2 red text, 3
        // hidden images, 4 open in a browser.
        assertTrue(page.onPrepareOptionsMenu(menu));
        assertEquals(6, menu.size());
        ((RoboMenuItem) menu.getItem(1)).click();
        // Each style item reloads the page with its rule added to the HTML, so each is awaited
        // with waitShown.
        waitShown(view, "background:#000");
        ((RoboMenuItem) menu.getItem(2)).click();
        waitShown(view, "color:red");
        ((RoboMenuItem) menu.getItem(3)).click();
        waitShown(view, "img{display:none}");
        ((RoboMenuItem) menu.getItem(0)).click();
        AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
        // The third choice of the size dialog sets 22px.
        shadowOf(sizes).clickOnItem(2);
        waitShown(view, "font-size:22px");
        ((RoboMenuItem) menu.getItem(4)).click();
        // Item 4 starts a view intent with the page's address.
        assertEquals(Uri.parse("http://127.0.0.1:18765/pages/story.html"),
                shadowOf(page).getNextStartedActivity().getData());
    }

    @Test
    public void linksInAPageGoThroughTheAppsUrlHandling() {
        BaseActivity page = openReading();
        ContentShowView view = contentOf(page);
        waitShown(view, "We opened in 1998.");
        WebViewClient client = shadowOf(view.webView).getWebViewClient();
        // action:0 starts the action at index 0 ("Care Guide"); action:5 is still consumed but
        // starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "action:0"));
        assertEquals("Care Guide", ((ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "action:5"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        // actiongroup:7 starts a page whose EXTRA_HOME_ITEM names group 7.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "actiongroup:7"));
        assertEquals(7, ((HomeItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_HOME_ITEM)).group.id);
        // content:care loads another item into the same view and adds it to the view's back and
        // forward history.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "content:care"));
        waitShown(view, "Wash cold.");
        // The loaded HTML carries the view's screenwidth as a width attribute.
        assertTrue(shown(view).contains("width=\"" + view.screenwidth + "\""));
        page.findViewById(R.id.content_back).performClick();
        waitShown(view, "We opened in 1998.");
        page.findViewById(R.id.content_forward).performClick();
        waitShown(view, "Wash cold.");
        page.findViewById(R.id.content_back).performClick();
        waitShown(view, "We opened in 1998.");
        client = shadowOf(view.webView).getWebViewClient();
        // navid:2 also loads in place; the client is read again first.
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "navid:2"));
        waitShown(view, "three shops");
        // Plain http links return false, so the WebView loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(view.webView, "http://127.0.0.1:18765/pages/news.html"));
        page.findViewById(R.id.content_back).performClick();
        // From here, back finishes the page instead of returning to the story.
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedContentOffersItsItemsAndReloadAndAnErrorSaysWhy() throws Exception {
        BaseActivity page = openReading();
        ContentShowView view = contentOf(page);
        waitShown(view, "We opened in 1998.");
        // The server reports this item as gone, shown as a dialog titled with the server's message
        // and listing two items to open instead.
        shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "content:gone");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "This content is gone.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This content is gone.", shadowOf(offer).getTitle().toString());
        assertEquals(2, offer.getListView().getCount());
        shadowOf(offer).clickOnItem(0);
        // Item 0 starts the "Shop Story" action.
        assertEquals("Shop Story", ((ActionItem) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra(BaseActivity.EXTRA_ITEM)).title);
        server.stop();
        // A refresh with the server stopped shows "Loading failed." as a message dialog.
        page.findViewById(R.id.content_refresh).performClick();
        dialogWithMessage("Loading failed.");
        server = new server.StubServer().start();
    }

    @Test
    public void downloadsAskFirstFileInputsOfferAChooserAndErrorsShow() {
        main home = startApp();
        openGroup(home, "Reading");
        BaseActivity page = next(home, BaseActivity.class);
        ContentShowView view = contentOf(page);
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        String file = "http://127.0.0.1:18765/download/app-1.1.0.apk";
        // A download first asks for confirmation; the negative button queues no DownloadManager
        // request.
        shadowOf(view.webView).getDownloadListener().onDownloadStart(file, "", "", "", 10);
        dialogWithMessage("Download this file?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals(0, shadowOf(downloads).getRequestCount());
        // A load error shows a toast of "Page error: " plus the description.
        shadowOf(view.webView).getWebViewClient().onReceivedError(view.webView, -2, "no host", file);
        idle(100);
        assertEquals("Page error: no host", ShadowToast.getTextOfLatestToast());

        openGroup(home, "Guides");
        BaseActivity web = next(home, BaseActivity.class);
        InnerWebView inner = (InnerWebView) ((ViewGroup) web.findViewById(R.id.base_content)).getChildAt(0);
        // The Guides page's InnerWebView asks the same way; the positive button queues exactly one
        // request.
        shadowOf(inner).getDownloadListener().onDownloadStart(file, "", "", "", 10);
        dialogWithMessage("Download this file?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // An array holder because the callback lambda can only capture effectively final locals.
        Uri[][] picked = new Uri[1][];
        WebChromeClient.FileChooserParams params = imageChooser();
        // The file input starts an ACTION_CHOOSER for result, and the picked Uri comes back to the
        // callback as a one-element array.
        shadowOf(inner).getWebChromeClient().onShowFileChooser(inner, (ValueCallback<Uri[]>) v -> picked[0] = v, params);
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://photos/1");
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);
        shadowOf(inner).getWebViewClient().onReceivedError(inner, -2, "gone", file);
        idle(100);
        assertEquals("Page error: gone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageDialogOpensTheViewerWithItsBarAndMenu() {
        main home = startApp();
        openGroup(home, "Fun");
        BaseActivity form = next(home, BaseActivity.class);
        // The form loads in the background, so the image view is awaited before it is tapped.
        waitFor(() -> form.findViewById(R.id.actionview_list_image) != null);
        form.findViewById(R.id.actionview_list_image).performClick();
        ImageViewDialogActivity dialog = next(form, ImageViewDialogActivity.class);
        // Tapping the image finishes the dialog activity and starts the full viewer.
        dialog.findViewById(R.id.dialog_image).performClick();
        assertTrue(dialog.isFinishing());
        ImageViewerActivity viewer = next(dialog, ImageViewerActivity.class);
        waitFor(() -> "Our counter: Where we serve.".equals(
                ((TextView) viewer.findViewById(R.id.viewer_title)).getText().toString()));
        // The viewer loads the server's absolute image URL.
        assertEquals("http://127.0.0.1:18765/images/counter.png", shadowOf(viewer.webView).getLastLoadedUrl());
        // Close hides the viewer's bar and a touch on the page shows it again.
        viewer.findViewById(R.id.viewer_close).performClick();
        assertEquals(View.GONE, viewer.findViewById(R.id.viewer_bar).getVisibility());
        viewer.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.viewer_bar).getVisibility());
        shadowOf(viewer.webView).getWebViewClient().onReceivedError(viewer.webView, -2, "lost", "");
        assertEquals("Page error: lost", ShadowToast.getTextOfLatestToast());
        GridView menu = viewer.findViewById(R.id.viewer_menu);
        menu.getAdapter().getView(0, null, menu).performClick();
        // Menu item 0 starts an activity with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((shadowOf(viewer).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        viewer.findViewById(R.id.viewer_finish).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void mediaItemPlaysPausesSeeksAndCloses() {
        String url = "http://127.0.0.1:18765/media/intro.mp4";
        // The shadow player needs media info for this source before it can prepare it; 120000 ms
        // shows as 2:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(120000, 0));
        main home = startApp();
        openGroup(home, "Video");
        MediaPlayerActivity player = next(home, MediaPlayerActivity.class);
        TextView time = player.findViewById(R.id.media_time);
        waitFor(() -> time.getVisibility() == View.VISIBLE);
        assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
        SeekBar seek = player.findViewById(R.id.media_seek);
        // The touch lands a quarter of the way along the track inside its padding, plus 0.3 px, so
        // the seek goes to about 30 s and the time reads "0:3…".
        float x = seek.getPaddingLeft() + (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight()) * 0.25f + 0.3f;
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        waitFor(() -> time.getText().toString().startsWith("0:3"));
        assertTrue(time.getText().toString().endsWith(" / 2:00"));
        // The play button toggles between pause and play.
        player.findViewById(R.id.media_play).performClick();
        assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
        player.findViewById(R.id.media_play).performClick();
        assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
        // Close finishes the player.
        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void albumShowsTheCommoditysPictures() {
        main home = startApp();
        openGroup(home, "Commodities");
        // The Commodities page starts only after a request returns, so the wait comes before next.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity page = next(home, BaseActivity.class);
        // The picture's click listener is set once the detail has loaded, so that is what the wait
        // checks.
        waitFor(() -> page.findViewById(R.id.detail_picture) != null && page.findViewById(R.id.detail_picture).hasOnClickListeners());
        page.findViewById(R.id.detail_picture).performClick();
        AlbumActivity album = next(page, AlbumActivity.class);
        // The album shows its count and one child per picture, two here.
        assertEquals("2 pictures", ((TextView) album.findViewById(R.id.album_count)).getText().toString());
        assertEquals(2, ((ViewGroup) album.findViewById(R.id.album_list)).getChildCount());
    }
}
