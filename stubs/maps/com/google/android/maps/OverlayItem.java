// Stand-in for the Google Maps add-on (not the real library): a point with a title and snippet.
// Per-item markers and states are not supported; ItemizedOverlay draws its default marker.
package com.google.android.maps;

public class OverlayItem {
    private final GeoPoint point;
    private final String title;
    private final String snippet;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public GeoPoint getPoint() {
        return point;
    }
}
