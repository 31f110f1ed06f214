// Stand-in for the Google Maps add-on (not the real library): a plain linear (equirectangular)
// mapping of the MapView's current centre and span onto its width and height. No Mercator
// projection, no wrapping at the date line. Always reads the view's current state, so one
// instance stays valid after the map moves.
package com.google.android.maps;

import android.graphics.Point;

public final class Projection {
    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    /** x grows with longitude, y grows as latitude falls; the centre maps to (width/2, height/2). */
    public Point toPixels(GeoPoint in, Point out) {
        if (out == null) {
            out = new Point();
        }
        double w = Math.max(1, mapView.getWidth());
        double h = Math.max(1, mapView.getHeight());
        GeoPoint c = mapView.getMapCenter();
        double dLon = (double) in.getLongitudeE6() - c.getLongitudeE6();
        double dLat = (double) in.getLatitudeE6() - c.getLatitudeE6();
        out.x = (int) Math.round(w / 2 + dLon * w / mapView.getLonSpanE6());
        out.y = (int) Math.round(h / 2 - dLat * h / mapView.getLatSpanE6());
        return out;
    }

    /** Inverse of toPixels; used by MapView to turn a tap into a GeoPoint. */
    GeoPoint fromPixels(int x, int y) {
        double w = Math.max(1, mapView.getWidth());
        double h = Math.max(1, mapView.getHeight());
        GeoPoint c = mapView.getMapCenter();
        double lon = c.getLongitudeE6() + (x - w / 2) * mapView.getLonSpanE6() / w;
        double lat = c.getLatitudeE6() - (y - h / 2) * mapView.getLatSpanE6() / h;
        return new GeoPoint((int) Math.round(lat), (int) Math.round(lon));
    }
}
