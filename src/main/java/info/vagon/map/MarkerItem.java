/*
 * Map marker tied to a Station, placed at the station's start coordinate or, when end is true, at
 * its end coordinate.
 */
package info.vagon.map;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;

import info.vagon.model.Coordinate;
import info.vagon.model.Station;

public final class MarkerItem extends OverlayItem {

    /**
     * Public so that MarkerOverlay.onTap can read the station behind a tapped marker.
     */
    public Station trackItem;

    public MarkerItem(Station trackItem, String title, String snippet) {
        this(trackItem, title, snippet, false);
    }

    public MarkerItem(Station trackItem, String title, String snippet, boolean end) {
        super(toGeoPoint(end ? trackItem.getEndCoordinate() : trackItem.getStartCoordinate()), title, snippet);
        this.trackItem = trackItem;
    }

    private static GeoPoint toGeoPoint(Coordinate c) {
        // Degrees times 1E6 gives microdegrees, and the cast truncates toward zero; for example,
        // 50.5 becomes 50500000.
        return new GeoPoint((int) (c.getLatitude() * 1E6), (int) (c.getLongitude() * 1E6));
    }
}
