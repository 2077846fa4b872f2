/*
 * Tests for evaluating a shipped order with photos. The order's detail opens the evaluation page
 * for a result, and that page opens the album picker for a result in turn. Each activity is built
 * on its own, so results are handed back by hand through receiveResult, just as onActivityResult
 * would get them. Before every test, three small JPEGs are written to DCIM/Camera on mounted
 * external storage, which gives the album three photos. Photo uploads go to the stub server, and
 * each AlbumItem's progress and type show how far its upload got.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import cn.zhui.client3715326.view.WeShopAlbumView;
import cn.zhui.client3715326.view.WeShopEvaluationView;
import server.StubServer;
import unnamed.AlbumItem;

public class EvaluationTest extends AppTestBase {
    /**
     * The album folder made before each test; the camera test checks new photo paths against it.
     */
    private File album;

    @Before
    public void makeAlbum() throws Exception {
        // Storage must be mounted before the folder is made; one test later sets it to removed to
        // reach the no-album and storage errors.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        album.mkdirs();
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            photo(new File(album, name));
        }
    }

    private static void photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 bitmap compressed as a JPEG at quality 90 gives a real, decodable image that
            // is kept tiny.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void logIn(String session) {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", session).commit();
    }

    private static BaseActivity open(Intent intent) {
        // setup() runs the activity through create, start, resume and making it visible, so its
        // views are laid out before the test touches them.
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static View page(BaseActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.base_content)).getChildAt(0);
    }

    private static String text(Object parent, int id) {
        // Accepts either a View, such as a grid cell, or an Activity, and looks the id up in that.
        return ((TextView) (parent instanceof View ? ((View) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id))).getText().toString();
    }

    /** Picks the album's photos at the positions on the evaluation page; their uploads start. */
    private static WeShopEvaluationView pickPhotos(BaseActivity page, int... positions) {
        page.findViewById(R.id.evaluation_add_photo).performClick();
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(60234, request.requestCode);
        BaseActivity albumPage = open(request.intent);
        for (int position : positions) {
            ((GridView) albumPage.findViewById(R.id.album_grid)).performItemClick(null, position, position);
        }
        albumPage.findViewById(R.id.album_done).performClick();
        // receiveResult finds the pending request by its intent, so the very same intent object is
        // passed back. Delivering the result is what starts the uploads.
        shadowOf(page).receiveResult(request.intent, shadowOf(albumPage).getResultCode(), shadowOf(albumPage).getResultIntent());
        return (WeShopEvaluationView) page(page);
    }

    private static boolean uploaded(WeShopEvaluationView view, int count) {
        int done = 0;
        for (AlbumItem pic : WeShopEvaluationView.getSelectedPics(view)) {
            // A photo counts as done only when its progress is 100 and its type is 1. The total
            // must match exactly, so both unfinished and extra finished photos fail the check.
            done += pic.progress == 100 && pic.type == 1 ? 1 : 0;
        }
        return done == count;
    }

    /** Live threads of pools made with the default thread factory. */
    private static long poolThreads() {
        // The default thread factory names threads "pool-N-thread-M". Comparing the count before
        // and after the uploads checks that they leave no extra live pool threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
    }

    /** Alice's shipped order 1002, opened from the home's My Orders. */
    private BaseActivity shippedOrder() {
        logIn("session-alice");
        main home = startApp();
        GridView grid = home.findViewById(R.id.home_grid);
        grid.getAdapter().getView(4, null, grid).performClick();
        BaseActivity orders = next(home, BaseActivity.class);
        waitFor(() -> orders.findViewById(R.id.weshop_list) != null && ((ListView) orders.findViewById(R.id.weshop_list)).getAdapter() != null);
        ((ListView) orders.findViewById(R.id.weshop_list)).performItemClick(null, 1, 1);
        BaseActivity detail = next(orders, BaseActivity.class);
        // The detail is ready once four action buttons exist; the fourth is Evaluate, and its
        // click starts the evaluation page for a result.
        waitFor(() -> ((LinearLayout) detail.findViewById(R.id.detail_actions)).getChildCount() == 4);
        View evaluate = ((LinearLayout) detail.findViewById(R.id.detail_actions)).getChildAt(3);
        assertEquals("Evaluate", ((TextView) evaluate).getText().toString());
        evaluate.performClick();
        return detail;
    }

    /** The evaluation page of order 1002, opened by its detail's Evaluate. */
    private BaseActivity evaluation() {
        // This takes the pending request and drops it, so the detail page never gets a result
        // here; only the first test keeps the intent so it can hand the result back.
        return open(shadowOf(shippedOrder()).getNextStartedActivityForResult().intent);
    }

    @Test
    public void shippedOrderIsEvaluatedWithPhotosAndFinished() {
        BaseActivity detail = shippedOrder();
        Intent evaluationIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        BaseActivity page = open(evaluationIntent);

        long pools = poolThreads();
        WeShopEvaluationView view = pickPhotos(page, 0, 2);
        GridView gallery = page.findViewById(R.id.weshop_detail_comment_photo_gallery);
        assertEquals(View.VISIBLE, gallery.getVisibility());
        // Picking two photos makes the gallery visible with three cells.
        assertEquals(3, gallery.getAdapter().getCount());
        waitFor(() -> uploaded(view, 2));
        assertEquals(pools, poolThreads());
        ((RatingBar) page.findViewById(R.id.evaluation_rating)).setRating(4);
        assertEquals("Very good", text(page, R.id.evaluation_rating_text));
        ((EditText) page.findViewById(R.id.evaluation_input)).setText("Fresh and fragrant.");
        // The 19 characters of "Fresh and fragrant." leave 121, so the limit is 140.
        assertEquals("121 characters left", text(page, R.id.evaluation_count));
        page.findViewById(R.id.evaluation_submit).performClick();
        waitFor(page::isFinishing);
        assertEquals("Sent. Thank you!", ShadowToast.getTextOfLatestToast());
        // Handing the evaluation's result to the detail makes it reload, and its title then shows
        // the finished status.
        shadowOf(detail).receiveResult(evaluationIntent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> text(detail, R.id.detail_title).equals("Green Tea House · Finished"));
    }

    @Test
    public void evaluationNeedsARatingTextAndUploadedPhotos() {
        // Storage is removed before the page opens, so adding a photo below shows the no-album
        // dialog instead of opening the picker.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        BaseActivity page = evaluation();
        // Without a rating, submit is refused with a toast; once a rating is set, empty text is
        // refused with a dialog instead.
        page.findViewById(R.id.evaluation_submit).performClick();
        assertEquals("Give a rating and wait until every photo is uploaded.", ShadowToast.getTextOfLatestToast());
        ((RatingBar) page.findViewById(R.id.evaluation_rating)).setRating(3);
        page.findViewById(R.id.evaluation_submit).performClick();
        dialogWithMessage("Please write your evaluation.");
        page.findViewById(R.id.evaluation_add_photo).performClick();
        dialogWithMessage("No photo album was found on this device.");
    }

    @Test
    public void failedUploadShowsItsPhotoUnsentWithDelete() throws Exception {
        BaseActivity page = evaluation();
        // Logging the session out on the server first makes the photo upload fail.
        new URL("http://127.0.0.1:" + StubServer.PORT + "/weshop/login/WsUserLogout.json?LoginStr=session-alice").openStream().close();
        WeShopEvaluationView view = pickPhotos(page, 1);
        GridView gallery = page.findViewById(R.id.weshop_detail_comment_photo_gallery);
        // A failed upload leaves its photo at 0% with the delete button shown, and submit stays
        // blocked even with a rating.
        waitFor(() -> WeShopEvaluationView.getSelectedPics(view).get(0).deleteVisible == 1);
        View cell = gallery.getAdapter().getView(0, null, gallery);
        assertEquals("0%", text(cell, R.id.uploadPercent));
        ((RatingBar) page.findViewById(R.id.evaluation_rating)).setRating(5);
        page.findViewById(R.id.evaluation_submit).performClick();
        assertEquals("Give a rating and wait until every photo is uploaded.", ShadowToast.getTextOfLatestToast());
        cell.findViewById(R.id.deleteImg).performClick();
        // Deleting the only photo takes the gallery from two cells to one.
        assertEquals(1, gallery.getAdapter().getCount());
    }

    @Test
    public void albumChoosesGivesBackAndTakesPhotos() throws Exception {
        BaseActivity evaluation = evaluation();
        evaluation.findViewById(R.id.evaluation_add_photo).performClick();
        BaseActivity page = open(shadowOf(evaluation).getNextStartedActivityForResult().intent);
        WeShopAlbumView view = (WeShopAlbumView) page(page);
        GridView photos = page.findViewById(R.id.album_grid), chosen = page.findViewById(R.id.album_thumbs);
        assertEquals(3, photos.getAdapter().getCount());
        photos.performItemClick(null, 1, 1);
        // The counter shows chosen photos out of nine; clicking the chosen thumbnail unselects it
        // and clears its checked state.
        assertEquals("1/9", text(page, R.id.album_chosen));
        assertEquals(1, chosen.getAdapter().getCount());
        chosen.getAdapter().getView(0, null, chosen).performClick();
        assertEquals("0/9", text(page, R.id.album_chosen));
        assertEquals(false, WeShopAlbumView.getAlbumPicker(view).checkedStates.get(1));

        page.findViewById(R.id.album_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(50001, camera.requestCode);
        // the camera app is given the photo's file through the app's provider
        assertEquals("image/jpeg", page.getContentResolver().getType(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, android.net.Uri.class)));
        // The test writes the photo to the page's own camera path, as a camera app would, and
        // returns RESULT_OK with no data. The page therefore reads the file from that path, not
        // from the result.
        photo(new File(WeShopAlbumView.getCameraPath(view)));
        shadowOf(page).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        // The new photo is added at the front of the grid and chosen at once, so the count goes
        // from 3 to 4 and the counter goes from 0/9 to 1/9.
        assertEquals(4, photos.getAdapter().getCount());
        assertEquals("1/9", text(page, R.id.album_chosen));
        assertTrue(WeShopAlbumView.getImageItems(view).get(0).url.startsWith(album.getPath() + "/IMG_"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        page.findViewById(R.id.album_camera).performClick();
        // With storage removed, the camera button reports the storage state in a dialog instead of
        // starting a capture.
        dialogWithMessage("The storage is not ready: removed");
    }
}
