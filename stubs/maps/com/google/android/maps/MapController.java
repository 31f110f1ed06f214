// Stand-in for the Google Maps add-on (not the real library): sets the MapView's centre and span
// directly. No animation, zoom levels or tiles.
package com.google.android.maps;

public final class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    /** Shows this span, made a quarter wider, around the current centre (spans below a small minimum are raised). */
    public void zoomToSpan(int latSpanE6, int lonSpanE6) {
        mapView.setSpan(latSpanE6, lonSpanE6);
    }

    /** Moves the centre to point at once. */
    public void animateTo(GeoPoint point) {
        mapView.setCenter(point);
    }
}
