/*
 * Tests the truck screen reached by searching a carriage number. It shows the operation history as
 * a list and as a map of the route, whose markers open and close balloons. openSearch() signs in,
 * searches from the search tab and returns the screen's TruckScreenView, so tests can use its
 * buttons and MapView directly. The map checks rely on the MapView stub. Its projection turns
 * GeoPoints into pixels, a tap is a dispatched down and up event, and an open balloon is read as
 * the map's first child view.
 */
package info.vagon.group.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import info.vagon.AppHarness;
import info.vagon.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TruckScreenTest extends AppHarness {

    /**
     * Station positions in microdegrees, the unit GeoPoint takes.
     */
    private static final GeoPoint ODESA_PORT = new GeoPoint(46494600, 30731800);
    private static final GeoPoint ZNAMIANKA = new GeoPoint(48714000, 32664000);
    private static final GeoPoint POLTAVA = new GeoPoint(49574000, 34560000);

    /**
     * Sets the text, then fires the field's search editor action, as the search key on the soft
     * keyboard would.
     */
    private static void search(String number) {
        ((EditText) view(R.id.view_search_trucks_edittext)).setText(number);
        ((EditText) view(R.id.view_search_trucks_edittext)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private TruckScreenView openSearch() {
        login("demo", "demo123");
        screen(GroupListScreen.class);
        view(R.id.tabbar_button_search).performClick();
        screen(SearchScreen.class);
        assertTrue(view(R.id.tabbar_button_search).isSelected());
        search("52031101");
        screen(TruckScreen.class);
        // The view provider is cast to TruckScreenView to reach its mapButton, listButton and
        // mapView fields.
        return (TruckScreenView) current().getViewProvider();
    }

    private static MapView showMap(TruckScreenView truck) {
        truck.mapButton.performClick();
        idle(10);
        return truck.mapView;
    }

    private static void tap(MapView map, GeoPoint point) {
        // The tap goes 4 px above the projected point. A marker bounded with boundCenterBottom
        // lies above its point, and its bottom edge, the point's own row, is excluded by
        // Rect.contains.
        Point p = map.getProjection().toPixels(point, null);
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
        // The up event comes 50 ms later at the same pixel, inside the touch slop.
        // MapView.onTouchEvent therefore treats it as a tap and offers it to the overlays, topmost
        // first.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
        idle(10);
    }

    private static void assertNear(Point expected, Point actual) {
        // One pixel of slack on each axis allows for rounding in the projection.
        assertTrue(expected + " ~ " + actual, Math.abs(expected.x - actual.x) <= 1 && Math.abs(expected.y - actual.y) <= 1);
    }

    private static String balloon(MapView map) {
        // Gives null when the map has no child view, meaning no balloon is open.
        return map.getChildCount() == 0 ? null : texts(map.getChildAt(0));
    }

    @Test
    public void aSearchedNumberShowsItsHistoryAsAListOrAMap() {
        TruckScreenView truck = openSearch();
        assertEquals("Carriage 52031101", texts(view(R.id.view_truck_name)).trim());
        ListView operations = (ListView) view(R.id.view_screen_truck_list);
        // Three operations are listed, but the map later has markers for only two stations,
        // because the last operation has no coordinates.
        assertEquals(3, operations.getAdapter().getCount());
        assertEquals("2026-12-10 11:15\nPassing\nZnamianka\nOdesa-Port\nWheat\n4421-301-4001\n",
                texts(operations.getAdapter().getView(0, null, operations)));
        assertEquals(View.VISIBLE, operations.getVisibility());
        // The button for the view already showing is disabled: listButton while the list shows,
        // mapButton while the map does.
        assertFalse(truck.listButton.isEnabled());

        MapView map = showMap(truck);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(View.GONE, operations.getVisibility());
        assertFalse(truck.mapButton.isEnabled());
        assertTrue(truck.listButton.isEnabled());
        truck.listButton.performClick();
        assertEquals(View.VISIBLE, operations.getVisibility());
    }

    @Test
    public void aWrongOrUnknownNumberIsRefused() {
        openSearch();
        view(R.id.tabbar_button_search).performClick();
        screen(SearchScreen.class);
        search("66000010");
        // 66000010 fails validation with a toast and leaves no progress indicator showing.
        // 65000010 passes that check, but its lookup ends with the connection error and the search
        // screen stays current.
        assertEquals(activity.getString(R.string.error_group_create_validation_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(progressShowing());
        search("65000010");
        assertEquals(activity.getString(R.string.error_connection), message());
        assertTrue(current() instanceof SearchScreen);
    }

    @Test
    public void theMapSpansTheRouteAndItsMarkersOpenBalloons() {
        MapView map = showMap(openSearch());
        // the map is centred on the stations and the first one's destination, and spans them all
        assertEquals(new Point(map.getWidth() / 2, map.getHeight() / 2),
                map.getProjection().toPixels(new GeoPoint((46494600 + 49574000) / 2, (30731800 + 34560000) / 2), null));
        // The latitudes run from 46494600 to 49574000, a range of 3079400. The stub's setSpan
        // widens that by a quarter to 3849250. Odesa-Port lies 1539700, or 0.4 of that span, below
        // the centre of 48034300, which leaves it a tenth from the bottom edge. Longitude works
        // the same way, so the two ends sit at 1/10 and 9/10 of each axis.
        assertNear(new Point(map.getWidth() / 10, map.getHeight() * 9 / 10), map.getProjection().toPixels(ODESA_PORT, null));
        assertNear(new Point(map.getWidth() * 9 / 10, map.getHeight() / 10), map.getProjection().toPixels(POLTAVA, null));
        // route, the first station's destination and place, and the other station: the last
        // operation has no coordinates and no marker
        assertEquals(4, map.getOverlays().size());

        // Each marker tap toggles its balloon: a second tap on Odesa-Port closes it, and Poltava's
        // balloon is closed before Znamianka is tapped.
        tap(map, ODESA_PORT);
        assertEquals("Znamianka - Odesa-Port\nPassing, 2026-12-10 11:15:00\n", balloon(map));
        tap(map, ODESA_PORT);
        assertEquals(null, balloon(map));
        tap(map, POLTAVA);
        assertEquals("Poltava-Pivdenna\n", balloon(map));
        tap(map, POLTAVA);
        tap(map, ZNAMIANKA);
        assertEquals("Znamianka\n", balloon(map));
    }

    @Test
    public void anotherCarriageReplacesTheMap() {
        MapView map = showMap(openSearch());
        // A balloon is left open on the first carriage before going back and searching for
        // another.
        tap(map, POLTAVA);
        activity.onBackPressed();
        screen(SearchScreen.class);
        search("64000011");
        TruckScreen truck = screen(TruckScreen.class);
        assertEquals("64000011", truck.getTruckData().getName());
        map = showMap((TruckScreenView) truck.getViewProvider());
        // The new carriage's map has no balloon and 4 overlays, not 8, so neither the old balloon
        // nor the old overlays carry over.
        assertEquals(0, map.getChildCount());
        assertEquals(4, map.getOverlays().size());
        // Tapping the coordinates of one of the new carriage's stations opens that station's
        // balloon.
        tap(map, new GeoPoint(49037700, 28111700));
        assertEquals("Zhmerynka\n", balloon(map));
    }
}
