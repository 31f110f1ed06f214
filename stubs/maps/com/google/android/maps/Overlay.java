// Stand-in for the Google Maps add-on (not the real library): a layer drawn by MapView on top of
// its background. Only drawing and single taps are supported (no key events, long presses or
// animation callbacks).
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

    public Overlay() {
    }

    /** Draws this layer; MapView calls it with shadow == false only. Does nothing by default. */
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** Offered a tap by MapView, topmost overlay first; return true to consume it. */
    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }
}
