/*
 * ItemizedOverlay that shows a list of markers and toggles a text balloon when one is tapped.
 * addItem appends an item and calls populate, so the base class rebuilds its items through
 * createItem and size. onTap casts the tapped item to MarkerItem, so every item added must be one.
 * Only one balloon is open at a time; it shows the station's name or, after enableDetailTitle, its
 * details.
 */
package info.vagon.map;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import info.vagon.R;
import info.vagon.model.Station;
import info.vagon.platform.UiHelper;

import java.util.ArrayList;

public final class MarkerOverlay extends ItemizedOverlay {

    /**
     * Views
     */
    private View balloon;

    /**
     * Holders
     */
    private ArrayList items = new ArrayList();

    private boolean pendingRefresh = false;

    private MapView mapView;

    private boolean useDetailTitle = false;

    public MarkerOverlay(Drawable defaultMarker, MapView mapView) {
        // boundCenterBottom sets the drawable's bounds so that the bottom center of the marker
        // sits on its point.
        super(boundCenterBottom(defaultMarker));
        this.mapView = mapView;
        // Called even with no items, so the base class has built its state before the first draw.
        populate();
    }

    public void enableDetailTitle() {
        this.useDetailTitle = true;
    }

    public void addItem(OverlayItem item) {
        items.add(item);
        populate();
    }

    @Override
    protected OverlayItem createItem(int i) {
        return (OverlayItem) items.get(i);
    }

    @Override
    protected boolean onTap(int i) {
        MarkerItem item = (MarkerItem) items.get(i);
        Station station = item.trackItem;
        // Any tap while a balloon is open only closes it, even if the tap is on a different
        // marker; the next tap opens a new balloon.
        if (balloon != null) {
            mapView.removeView(balloon);
            balloon = null;
        } else {
            // create balloon view
            OverlayItem marker = (OverlayItem) items.get(i);
            GeoPoint point = marker.getPoint();
            MapView.LayoutParams mapLayoutParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 81);
            // These pixel offsets move the balloon up and to the left of the marker's point.
            mapLayoutParams.y -= 33;
            mapLayoutParams.x -= 6;
            // MODE_MAP ties the balloon to the geographic point, so it moves with the map when it
            // is panned.
            mapLayoutParams.mode = MapView.LayoutParams.MODE_MAP;
            balloon = UiHelper.getInstance().inflate(R.layout.balloon_overlay);
            balloon.setLayoutParams(mapLayoutParams);
            TextView ttl = (TextView) balloon.findViewById(R.id.balloon_item_title);
            String title = station.getStationName();
            ttl.setText(useDetailTitle ? station.getDetails() : title);
            mapView.addView(balloon);
        }
        return true;
    }

    @Override
    public int size() {
        return items.size();
    }
}
