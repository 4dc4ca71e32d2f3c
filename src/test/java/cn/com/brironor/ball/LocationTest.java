/*
 * Checks how the app uses the device's position, feeding fixes through Robolectric's shadow
 * location manager. startHere stores a last known fix before MainActivity is created, so screens
 * have a position from the start. The first test instead starts with no fix and pushes one with
 * simulateLocation to watch the labels change. Map and list results, route endpoints and prefilled
 * addresses are compared with LAT and LNG, within assertAt's tolerance.
 */
package cn.com.brironor.ball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.brironor.ball.ui.activity.FieldActivity;
import cn.com.brironor.ball.ui.activity.MainActivity;
import cn.com.brironor.ball.ui.activity.MapActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The street of the fix (J2, nearby tab), nearby venues (J6), route links (J7, J11) and MapActivity (J8), J17's address. */
public class LocationTest extends AppTest {
    /** Near 东单体育中心 (0.7 km); 工人体育场 (2.7 km) and 先农坛体育场 (4.5 km) are also within the radius. */
    static final double LAT = 39.912, LNG = 116.425;

    @Test
    public void theStreetFollowsTheDevicesFixOnHomeAndNearby() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // With no fix yet, both address labels show the locating text and the nearby pager has no
        // adapter.
        assertEquals("定位中", ((TextView) main.findViewById(R.id.home_address)).getText().toString());
        click(main, R.id.tab_nearby);
        final TextView nearby = main.findViewById(R.id.map_address);
        assertEquals("定位中", nearby.getText().toString());
        assertNull(((ViewPager) main.findViewById(R.id.viewpager)).getAdapter());
        // Pushes the fix to the location listeners; the street name then appears on the nearby
        // label and, after switching back, on home.
        shadowOf(locationManager()).simulateLocation(here());
        waitFor(() -> "东单北大街".equals(nearby.getText().toString()));
        click(main, R.id.tab_home);
        final TextView home = main.findViewById(R.id.home_address);
        waitFor(() -> "东单北大街".equals(home.getText().toString()));
    }

    @Test
    public void aMarkerOpensItsVenueWhoseRouteLinkShowsTheRoute() throws Exception {
        MainActivity main = startHere();
        click(main, R.id.tab_nearby);
        MapView mapView = main.findViewById(R.id.mapview);
        final BaiduMap map = mapView.getMap();
        // Three markers appear, one for each venue within the radius, and the first belongs to the
        // nearest venue.
        waitFor(() -> map.getOverlays().size() == 3);
        Marker marker = (Marker) map.getOverlays().get(0);
        assertEquals("东单体育中心", ((PoiInfo) marker.getExtraInfo().getParcelable("poiInfo")).name);
        Point p = map.getProjection().toScreenLocation(marker.getPosition());
        // A down followed by an up at the marker's screen point taps it, which opens its venue
        // page.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, p.x, p.y, 0));
        }
        Activity field = next(main);
        assertTrue(field instanceof FieldActivity);
        assertEquals("东单体育中心", ((TextView) field.findViewById(R.id.name)).getText().toString());
        click(field, R.id.linear);
        MapActivity route = (MapActivity) next(field);
        final BaiduMap routeMap = ((MapView) route.findViewById(R.id.mapview)).getMap();
        // The route map centres on the midpoint of the fix and the venue, here about 39.911,
        // 116.421.
        assertAt(routeMap.getMapStatus().target, (LAT + 39.91) / 2, (LNG + 116.417) / 2);
        assertEquals(15, routeMap.getMapStatus().zoom, 0);
        // The route line arrives only after the search answers, so the test waits for overlays and
        // keeps the last polyline among them.
        waitFor(() -> routeMap.getOverlays().size() > 0);
        Polyline line = null;
        for (Overlay overlay : routeMap.getOverlays()) {
            line = overlay instanceof Polyline ? (Polyline) overlay : line;
        }
        // The line runs from the fix to the venue.
        assertAt(line.getPoints().get(0), LAT, LNG);
        assertAt(line.getPoints().get(1), 39.91, 116.417);
    }

    @Test
    public void theListPageHoldsTheVenuesWithinTheRadiusNearestFirst() throws Exception {
        MainActivity main = startHere();
        click(main, R.id.tab_nearby);
        click(main, R.id.map_image);
        // The list button flips the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        final ListView list = main.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 3);
        String[] names = {"东单体育中心", "工人体育场", "先农坛体育场"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((PoiInfo) list.getAdapter().getItem(i)).name);
        }
        // Clicks the second row; the venue page receives that row's venue and the current fix as
        // extras.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Activity field = next(main);
        assertEquals("工人体育场", ((PoiInfo) field.getIntent().getParcelableExtra("poiInfo")).name);
        assertAt((LatLng) field.getIntent().getParcelableExtra("latLng"), LAT, LNG);
    }

    @Test
    public void theMatchRouteRunsFromTheLastFixToTheVenue() throws Exception {
        MainActivity main = startHere();
        final ListView list = main.findViewById(R.id.home_listview);
        // Waits for the home list to load from the server before opening its first match.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).performClick();
        final Activity details = next(main);
        final TextView venue = details.findViewById(R.id.name);
        // The venue name is filled in only after the details load.
        waitFor(() -> venue.getText().length() > 0);
        click(details, R.id.linear);
        Activity route = next(details);
        assertTrue(route instanceof MapActivity);
        assertAt((LatLng) route.getIntent().getParcelableExtra("start"), LAT, LNG);
        // The expected end point is looked up by the venue's name among the known places; if no
        // place matches, the test fails.
        for (com.baidu.Places.Place place : com.baidu.Places.all()) {
            if (place.name.equals(venue.getText().toString())) {
                assertAt((LatLng) route.getIntent().getParcelableExtra("end"), place.lat, place.lng);
                return;
            }
        }
        throw new AssertionError(venue.getText());
    }

    @Test
    public void theOrderAddressIsPrefilledFromTheFix() throws Exception {
        // Logs in before the activity starts, so the points tab loads for this user.
        login("13800000000", "123456");
        MainActivity main = startHere();
        click(main, R.id.tab_integral);
        final AdapterView<?> grid = main.findViewById(R.id.intergral_gridview);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        grid.getAdapter().getView(0, null, grid).performClick();
        Activity commodity = next(main);
        click(commodity, R.id.commodity_sub);
        final TextView address = next(commodity).findViewById(R.id.sub_address);
        // The address field is filled in from the fix rather than typed.
        waitFor(() -> "北京市东城区东单北大街".equals(address.getText().toString()));
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setTime(System.currentTimeMillis());
        return here;
    }

    static MainActivity startHere() {
        // Set before the activity is created, so a fix is available from its very first start.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, here());
        return start(MainActivity.class, null);
    }

    private static void assertAt(LatLng latLng, double lat, double lng) {
        // A tolerance of 1e-4 degrees is about 11 m of latitude.
        assertEquals(lat, latLng.latitude, 1e-4);
        assertEquals(lng, latLng.longitude, 1e-4);
    }
}
