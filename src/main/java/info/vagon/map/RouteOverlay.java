package info.vagon.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;

import info.vagon.model.Carriage;
import info.vagon.model.Coordinate;
import info.vagon.model.Station;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws the route of a carriage as red segments between the start points of its stations, plus a
 * blue segment from the last station's start to its end, and centers the map on all of them when
 * built.
 */
public final class RouteOverlay extends Overlay {

    private Carriage model;

    /**
     * GeoPoints in station order; stations without a start coordinate are skipped, so the list may
     * be shorter than the station list or empty.
     */
    private List points;

    private MapController controller;

    private GeoPoint start;

    private GeoPoint end;

    private Projection projection;

    /**
     * The projection is read once here and used by every later draw call.
     */
    public RouteOverlay(Carriage model, MapView mapView) {
        super();
        this.controller = mapView.getController();
        this.projection = mapView.getProjection();
        this.model = model;
        this.points = new ArrayList();
        // collect route points
        for (Iterator it = model.getStations().iterator(); it.hasNext();) {
            Station item = (Station) it.next();
            if (item.getStartCoordinate() != null) {
                GeoPoint current = toGeoPoint(item.getStartCoordinate());
                // a matching point only ends the search; the point is added anyway
                for (Iterator pointIt = points.iterator(); pointIt.hasNext();) {
                    GeoPoint point = (GeoPoint) pointIt.next();
                    if (point.getLatitudeE6() == current.getLatitudeE6() && point.getLongitudeE6() == current.getLongitudeE6()) {
                        break;
                    }
                }

                points.add(current);
            }
        }
        // the bounds also cover the last station's start and end
        List totalPoints = new ArrayList(points);
        if (model.getStations().size() > 0) {
            // Index 0 is the last station reached, as the history comes newest first.
            Station last = (Station) model.getStations().get(0);
            if (last.getEndCoordinate() != null && last.getStartCoordinate() != null) {
                start = toGeoPoint(last.getStartCoordinate());
                end = toGeoPoint(last.getEndCoordinate());
                totalPoints.add(start);
                totalPoints.add(end);
            }
        }
        // With no stations and no coordinates the list is empty, and the span and center come from
        // the initial sentinel values.
        zoomToPoints(totalPoints);
    }

    /**
     * Degrees are scaled to microdegrees and truncated toward zero: 50.4501 becomes 50450100.
     */
    private static GeoPoint toGeoPoint(Coordinate c) {
        return new GeoPoint((int) (c.getLatitude() * 1E6), (int) (c.getLongitude() * 1E6));
    }

    /**
     * The bounds of the points, in microdegrees. The starting values lie outside any valid
     * coordinate, so the first point replaces all four.
     */
    private void zoomToPoints(List points) {
        int minLatitude = 81 * 1000000;
        int maxLatitude = -81 * 1000000;
        int minLongitude = 181 * 1000000;
        int maxLongitude = -181 * 1000000;
        for (Iterator it = points.iterator(); it.hasNext();) {
            GeoPoint point = (GeoPoint) it.next();
            if (minLatitude > point.getLatitudeE6()) {
                minLatitude = point.getLatitudeE6();
            }
            if (maxLatitude < point.getLatitudeE6()) {
                maxLatitude = point.getLatitudeE6();
            }
            if (minLongitude > point.getLongitudeE6()) {
                minLongitude = point.getLongitudeE6();
            }
            if (maxLongitude < point.getLongitudeE6()) {
                maxLongitude = point.getLongitudeE6();
            }
        }
        // Both spans are non-negative once at least one point has been seen.
        controller.zoomToSpan((maxLatitude - minLatitude), (maxLongitude - minLongitude));
        // Center example: latitudes 50000000 and 51000000 give a center latitude of 50500000.
        controller.animateTo(new GeoPoint((minLatitude + maxLatitude) / 2, (minLongitude + maxLongitude) / 2));
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        super.draw(canvas, mapView, shadow);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2);
        Point p1 = new Point();
        Point p2 = new Point();
        Path path = new Path();
        // One segment is drawn per consecutive pair, so fewer than two points draw nothing red.
        for (int i = 0; i < points.size() - 1; i++) {
            GeoPoint gp1 = (GeoPoint) points.get(i);
            GeoPoint gp2 = (GeoPoint) points.get(i + 1);
            projection.toPixels(gp1, p1);
            projection.toPixels(gp2, p2);
            path.moveTo(p2.x, p2.y);
            path.lineTo(p1.x, p1.y);
        }
        canvas.drawPath(path, paint);
        Path startEnd = new Path();
        paint.setColor(Color.BLUE);
        // The blue path stays empty when the last station lacked either coordinate.
        if (start != null && end != null) {
            projection.toPixels(start, p1);
            projection.toPixels(end, p2);
            startEnd.moveTo(p2.x, p2.y);
            startEnd.lineTo(p1.x, p1.y);
        }
        canvas.drawPath(startEnd, paint);
    }
}
