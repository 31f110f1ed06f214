// Stand-in for the Google Maps add-on (not the real library): a plain ViewGroup with no tiles,
// panning, zooming or zoom controls. It draws its overlays over its background, offers single
// taps to them (topmost first), and places child views at projected GeoPoints.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    /** Smallest span in microdegrees, so a single point still gives a usable projection. */
    private static final int MIN_SPAN_E6 = 1000;

    private final List<Overlay> overlays = new ArrayList<>();
    private final MapController controller = new MapController(this);
    private final Projection projection = new Projection(this);
    private GeoPoint center = new GeoPoint(0, 0);
    private int latSpanE6 = 180_000_000;
    private int lonSpanE6 = 360_000_000;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        // Accepts any Context and attributes in this stub, whereas the add-on's MapView must be
        // created inside a MapActivity and needs an API key, throwing otherwise.
        super(context, attrs);
    }

    /** The live overlay list, drawn in order. */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    public Projection getProjection() {
        return projection;
    }

    /** Does nothing: no zoom controls are shown. */
    public void setBuiltInZoomControls(boolean on) {
    }

    /**
     * Package-private in this stub, while the add-on's getMapCenter is public and its spans are
     * read through getLatitudeSpan and getLongitudeSpan rather than these getters.
     */
    GeoPoint getMapCenter() {
        return center;
    }

    int getLatSpanE6() {
        return latSpanE6;
    }

    int getLonSpanE6() {
        return lonSpanE6;
    }

    void setCenter(GeoPoint point) {
        center = point;
        mapChanged();
    }

    /** A quarter wider than asked, as a real zoom level would be, so markers at the edges show whole. */
    void setSpan(int latSpan, int lonSpan) {
        latSpanE6 = Math.max(MIN_SPAN_E6, latSpan + latSpan / 4);
        lonSpanE6 = Math.max(MIN_SPAN_E6, lonSpan + lonSpan / 4);
        mapChanged();
    }

    private void mapChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.draw(canvas, this, false);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Overlays only ever get onTap in this stub; the add-on also passes each touch event to
        // every overlay's onTouchEvent.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    GeoPoint p = projection.fromPixels(Math.round(event.getX()), Math.round(event.getY()));
                    List<Overlay> snapshot = new ArrayList<>(overlays);
                    for (int i = snapshot.size() - 1; i >= 0; i--) {
                        if (snapshot.get(i).onTap(p, this)) {
                            invalidate();
                            return true;
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Point p = new Point();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = 0;
            int y = 0;
            int alignment = Gravity.TOP | Gravity.LEFT;
            if (child.getLayoutParams() instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // In MODE_MAP x/y are offsets from the projected point; otherwise view pixels.
                if (lp.mode == LayoutParams.MODE_MAP && lp.point != null) {
                    projection.toPixels(lp.point, p);
                    x = p.x;
                    y = p.y;
                }
                x += lp.x;
                y += lp.y;
                alignment = lp.alignment;
            }
            int horizontal = alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = alignment & Gravity.VERTICAL_GRAVITY_MASK;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x -= w / 2;
            } else if (horizontal == Gravity.RIGHT) {
                x -= w;
            }
            if (vertical == Gravity.CENTER_VERTICAL) {
                y -= h / 2;
            } else if (vertical == Gravity.BOTTOM) {
                y -= h;
            }
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
                Gravity.TOP | Gravity.LEFT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        ViewGroup.LayoutParams base = super.generateLayoutParams(attrs);
        return new LayoutParams(base.width, base.height, null, Gravity.TOP | Gravity.LEFT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height, null, Gravity.TOP | Gravity.LEFT);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int MODE_MAP = 0;

        /** Pixel offsets from the projected point (MODE_MAP), or pixel position in the view. */
        public int x;
        public int y;
        public int mode = MODE_MAP;
        /** Gravity of the point within the child, e.g. BOTTOM|CENTER_HORIZONTAL (81). */
        public int alignment;
        public GeoPoint point;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
        }
    }
}
