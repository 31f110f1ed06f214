// Stand-in for the Google Maps add-on (not the real library): draws one marker drawable at every
// populated item and maps taps on a marker to onTap(index). No generics, shadows, focus or
// per-item markers.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay extends Overlay {
    private final Drawable defaultMarker;
    private final List<OverlayItem> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    /** Sets the bounds so the drawable's bottom centre is at (0,0). */
    protected static Drawable boundCenterBottom(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        drawable.setBounds(-w / 2, -h, w - w / 2, 0);
        return drawable;
    }

    /** Re-reads size() and createItem(i) into this overlay's item list. */
    protected final void populate() {
        items.clear();
        int n = size();
        for (int i = 0; i < n; i++) {
            items.add(createItem(i));
        }
    }

    protected abstract OverlayItem createItem(int i);

    public abstract int size();

    /** Called when the marker of item index was tapped. */
    protected boolean onTap(int index) {
        return false;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow || defaultMarker == null) {
            return;
        }
        Projection projection = mapView.getProjection();
        Point p = new Point();
        for (OverlayItem item : items) {
            projection.toPixels(item.getPoint(), p);
            canvas.save();
            canvas.translate(p.x, p.y);
            defaultMarker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTap(GeoPoint p, MapView mapView) {
        if (defaultMarker == null) {
            return false;
        }
        Projection projection = mapView.getProjection();
        Point tap = projection.toPixels(p, null);
        Point at = new Point();
        Rect bounds = new Rect();
        // Last drawn is on top, so it is hit first.
        for (int i = items.size() - 1; i >= 0; i--) {
            projection.toPixels(items.get(i).getPoint(), at);
            defaultMarker.copyBounds(bounds);
            bounds.offset(at.x, at.y);
            if (bounds.contains(tap.x, tap.y)) {
                return onTap(i);
            }
        }
        return false;
    }
}
