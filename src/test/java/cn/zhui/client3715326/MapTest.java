/*
 * Covers the map page, the world map page and the nearby shop pages against a local server.
 * mapPage opens the Map group's page under an ActivityController, so a test can drive pause, save,
 * restore, resume and destroy, and it returns only once the CListMapView's overlay is set. tap
 * reaches the place overlay at index 1 of the map's overlays and taps a point given as decimal
 * degree strings. AppConfig.location is cleared before each test, because the server orders places
 * by it. shop opens a row of the Nearby list and waits until its detail view holds the shop's
 * info.
 */
package cn.zhui.client3715326;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3715326.view.CListGMapView;
import cn.zhui.client3715326.view.CListMapView;
import cn.zhui.client3715326.view.WeShopAroundDetailView;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.MapItemOverlay;

public class MapTest extends AppTestBase {
    /** The server lists places nearest to the app's last position first: start with none. */
    @Before
    public void noPosition() {
        AppConfig.location = "";
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The first child of the page's content frame, which is where the page puts its own view;
     * callers cast it to the view type they expect.
     */
    private static View content(Activity page) {
        return ((ViewGroup) page.findViewById(R.id.base_content)).getChildAt(0);
    }

    /** The "Map" group's page, as a controller that drives its life cycle. */
    private ActivityController<BaseActivity> mapPage() {
        // The start intent is taken from the home and built here rather than through next, so the
        // controller stays in hand for later life cycle calls.
        main home = startApp();
        openGroup(home, "Map");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // The wait ends once the map view's overlay has been set, after the places have arrived.
        waitFor(() -> CListMapView.getOverlay((CListMapView) content(page.get())) != null);
        return page;
    }

    private static boolean tap(String lat, String lng) {
        // The place overlay is taken at index 1; the cast fails if the overlays come in another
        // order.
        MapItemOverlay overlay = (MapItemOverlay) CListMapView.getMapView().getOverlays().get(1);
        // GeoPoint takes whole microdegrees: "30.261" times 1E6 gives about 30261000, and the int
        // cast cuts off the fraction rather than rounding it.
        return overlay.onTap(new GeoPoint((int) (Double.parseDouble(lat) * 1E6), (int) (Double.parseDouble(lng) * 1E6)),
                CListMapView.getMapView());
    }

    @Test
    public void mapShowsPlacesAndASecondTapOpensThePlace() {
        BaseActivity page = mapPage().get();
        MapItemOverlay overlay = (MapItemOverlay) CListMapView.getMapView().getOverlays().get(1);
        // The server sends three places, and the map centres on 30259000, 120148000, which is the
        // point of the place that the card test taps.
        assertEquals(3, overlay.size());
        assertEquals(new GeoPoint(30259000, 120148000), CListMapView.getMapView().getController().getCenter());
        View popup = CListMapView.getPopupView();
        assertEquals(View.GONE, popup.getVisibility());
        // The first tap on a place shows its popup with the place's title and starts nothing.
        assertTrue(tap("30.261", "120.152"));
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("Broken Bridge", text(popup, R.id.set_map_title_2));
        assertNull(shadowOf(page).getNextStartedActivity());
        // A second tap on the same place opens its action, and the opened ActionItem's sourceId is
        // that place's page.
        tap("30.261", "120.152");
        ActionItem opened = (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra(BaseActivity.EXTRA_ITEM);
        assertEquals("http://127.0.0.1:18765/pages/bridge.html", opened.sourceId);
        // A place without actions shows its title and opens nothing.
        tap("30.231", "120.149");
        tap("30.231", "120.149");
        assertEquals("Leifeng Pagoda", text(popup, R.id.set_map_title_2));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void mapCardShowsThePlaceAndDials() {
        BaseActivity page = mapPage().get();
        // Two taps open this place, whose action starts a MapCardActivity rather than a page.
        tap("30.259", "120.148");
        tap("30.259", "120.148");
        MapCardActivity card = next(page, MapCardActivity.class);
        idle(100);
        View root = card.getWindow().getDecorView();
        assertEquals("West Lake Tea", card.getTitle().toString());
        assertEquals("1 Lake Road", text(root, R.id.mapcard_txtAddress));
        assertEquals("08:00-20:00", text(root, R.id.mapcard_txtOpentime));
        assertEquals("0571-8880001", text(root, R.id.mapcard_txtDetail));
        // Clicking the card starts ACTION_DIAL with the place's number as a tel: URI, which only
        // fills in the dialler and does not call.
        root.findViewById(R.id.mapcard_relativeLayoutCard).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-8880001", dial.getDataString());
    }

    @Test
    public void locateFollowsTheDeviceAndTheMapFollowsThePage() {
        ActivityController<BaseActivity> page = mapPage();
        CListMapView map = (CListMapView) content(page.get());
        // fix is the location that the page's location client hands out; setting it before the
        // click makes the first locate deliver 30.25, 120.15 with accuracy 40.
        CListMapView.getLocationClient(map).fix = new BDLocation(30.25, 120.15, 40f, 90f);
        View locate = page.get().findViewById(R.id.map_locate);
        // The first click starts the client, turns on the compass and centres the map on the fix:
        // 30.25 becomes 30250000.
        locate.performClick();
        idle(100);
        assertTrue(CListMapView.getLocationClient(map).isStarted());
        assertTrue(CListMapView.getLocationOverlay(map).isCompassEnabled());
        assertEquals(40f, CListMapView.getLocationOverlay(map).getMyLocation().accuracy, 0);
        assertEquals(new GeoPoint(30250000, 120150000), CListMapView.getMapView().getController().getCenter());
        // A second click turns locating off again, stopping the client and the compass.
        locate.performClick();
        idle(100);
        assertFalse(CListMapView.getLocationClient(map).isStarted());
        assertFalse(CListMapView.getLocationOverlay(map).isCompassEnabled());

        // Pausing the page pauses the map view.
        page.pause();
        assertTrue(CListMapView.getMapView().isPaused());
        // The saved state holds zoom 14, so the restore undoes the later setZoom(3).
        Bundle state = new Bundle();
        page.saveInstanceState(state);
        CListMapView.getMapView().getController().setZoom(3);
        page.restoreInstanceState(state);
        assertEquals(14, CListMapView.getMapView().getController().getZoom());
        page.resume();
        assertFalse(CListMapView.getMapView().isPaused());
        // Destroying the page also destroys the map view.
        page.pause().stop().destroy();
        assertTrue(CListMapView.getMapView().isDestroyed());
    }

    @Test
    public void googleMapShowsMarkersLocatesAndReloads() {
        main home = startApp();
        openGroup(home, "World map");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // next builds the world map page from the home's started intent.
        CListGMapView page = next(home, CListGMapView.class);
        GoogleMap map = CListGMapView.getMap(page);
        // The markers arrive after a load, and two places are expected.
        waitFor(() -> map.getMarkers().size() == 2);
        Marker eiffel = map.getMarkers().get(0);
        // The info window is built from the app's layout, and its title view holds the marker's
        // title.
        eiffel.showInfoWindow();
        assertEquals("Eiffel Tower", text(eiffel.getInfoWindow(), R.id.title));

        // Before the device has a fix, locating turns on and leaves the camera where it is.
        page.findViewById(R.id.gmap_locate).performClick();
        idle(100);
        assertTrue(map.isMyLocationEnabled());
        // This click turns locating off, so the next click starts from off with a fix already
        // there.
        page.findViewById(R.id.gmap_locate).performClick();
        Location here = new Location("gps");
        here.setLatitude(-33.8);
        here.setLongitude(151.2);
        // lastLocation is what the page's location client reports, so the camera must move to
        // -33.8, 151.2 at zoom 14.
        CListGMapView.getLocationClient(page).lastLocation = here;
        page.findViewById(R.id.gmap_locate).performClick();
        idle(100);
        assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
        assertEquals(151.2, map.getCameraTarget().longitude, 0);
        assertEquals(14f, map.getCameraZoom(), 0);
        // A further click turns off both the location layer and the compass.
        page.findViewById(R.id.gmap_locate).performClick();
        idle(100);
        assertFalse(map.isMyLocationEnabled() || map.getUiSettings().isCompassEnabled());
        // With location off, locating opens the location settings.
        LocationManager manager = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, locating starts the location settings screen instead of turning
        // the layer on.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        page.findViewById(R.id.gmap_locate).performClick();
        idle(100);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());

        // A reload asks again: from near Sydney, Sydney comes first.
        AppConfig.location = "-33.8,151.2";
        page.findViewById(R.id.gmap_reload).performClick();
        waitFor(() -> map.getMarkers().get(0).getTitle().equals("Sydney Opera House"));
        // location is cleared again so that it does not reach later requests.
        AppConfig.location = "";
        // After clear removes the markers, a touch on the map view brings the same two back, and
        // the assert follows at once without waiting for a load.
        map.clear();
        View mapView = ((ViewGroup) page.findViewById(R.id.gmap_container)).getChildAt(0);
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(2, map.getMarkers().size());
        // The back button finishes the page.
        page.findViewById(R.id.gmap_back).performClick();
        assertTrue(page.isFinishing());
    }

    /** Opens the nearby shop at the given row of the "Nearby" group's list. */
    private BaseActivity shop(int row) {
        main home = startApp();
        openGroup(home, "Nearby");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        BaseActivity list = next(home, BaseActivity.class);
        ((ListView) list.findViewById(R.id.around_list)).performItemClick(null, row, row);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        BaseActivity page = next(list, BaseActivity.class);
        waitFor(() -> WeShopAroundDetailView.getShopInfo((WeShopAroundDetailView) content(page)) != null);
        return page;
    }

    @Test
    public void nearbyShopDetailShowsTheShopItsPageAndDials() throws Exception {
        BaseActivity page = shop(0);
        WeShopAroundDetailView detail = (WeShopAroundDetailView) content(page);
        assertEquals("Green Tea House", page.getTitle().toString());
        // The hours come after a fixed label, and a shop with a discount shows the badge text.
        assertEquals("营业时间: 09:00-21:00", text(detail, R.id.around_detail_hours));
        assertEquals("折", text(detail, R.id.around_detail_badge));
        assertEquals("New spring tea has come.", text(detail, R.id.around_detail_notice));
        WebView web = detail.findViewById(R.id.around_detail_web);
        // The detail view's WebView loads the shop's own page.
        assertEquals("http://127.0.0.1:18765/pages/shop1.html", shadowOf(web).getLastLoadedUrl());
        // Clicking the phone view starts an intent with the shop's number as a tel: URI.
        detail.findViewById(R.id.around_detail_phone).performClick();
        assertEquals("tel:0571-1234567", shadowOf(page).getNextStartedActivity().getDataString());

        // Web links stay in the page, app links are taken; load errors and alerts are shown.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:18765/pages/a.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:70"));
        // A load error shows a toast made of the page_error string, a colon and the error
        // description.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup failed", "http://x");
        idle(100);
        assertEquals(page.getString(R.string.page_error) + ": host lookup failed", ShadowToast.getTextOfLatestToast());
        // onJsAlert returns true, taking the alert over: the message is shown in an app dialog and
        // the JsResult is cancelled.
        JsResult result = new JsResult(null);
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Closed on Monday", result));
        dialogWithMessage("Closed on Monday");
        assertTrue(shadowOf(result).wasCancelled());
        // A download from the page first shows the download_message dialog.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:18765/menu.pdf", "", "", "", 1);
        dialogWithMessage(page.getString(R.string.download_message));
    }

    @Test
    public void aShopWithoutPhoneOrDiscountShowsTheirPlaceholders() {
        BaseActivity page = shop(1);
        WeShopAroundDetailView detail = (WeShopAroundDetailView) content(page);
        assertEquals("Book Corner", text(detail, R.id.around_detail_name));
        // A shop without a phone shows the no_phone text, hides its badge with INVISIBLE, and a
        // click on the phone view starts nothing.
        assertEquals(page.getString(R.string.around_detail_no_phone), text(detail, R.id.around_detail_phone));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.around_detail_badge).getVisibility());
        detail.findViewById(R.id.around_detail_phone).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void unknownMapsAndShopsShowTheServersMessage() {
        main home = startApp();
        openGroup(home, "Lost places");
        BaseActivity page = next(home, BaseActivity.class);
        // An unknown map shows the server's message in a dialog; after it is closed, the second
        // tab asks for an unknown shop and shows that message the same way.
        dialogWithMessage("No such map: nowhere").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ((ViewGroup) page.findViewById(R.id.tab_bar)).getChildAt(1).findViewById(R.id.tab_label).performClick();
        dialogWithMessage("No such shop: 99");
    }
}
