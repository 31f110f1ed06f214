/*
 * Shows one carriage either as a list of operations or as a map with its route and station pins,
 * switched by two buttons. The constructor only finds widgets and wires the toggle. bindTruck
 * fills them, and it can run again on the same instance for another carriage, so it clears the map
 * first.
 */
package info.vagon.group.create;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.MapView;

import info.vagon.R;
import info.vagon.model.Station;
import info.vagon.adapter.TruckOperationAdapter;
import info.vagon.map.MarkerItem;
import info.vagon.map.MarkerOverlay;
import info.vagon.map.RouteOverlay;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.bar.BottomBar;
import info.vagon.ui.bar.TopBar;

import java.util.List;

/**
 * visual representation of truck screen
 *
 */
public final class TruckScreenView implements ViewProvider {

    TruckPresenter presenter;
    private UiHelper resources = UiHelper.getInstance();
    private View view;
    private TextView nameView;
    /**
     * listButton, mapButton, listView and mapView are package-visible because
     * TruckViewToggleListener switches between them.
     */
    Button listButton;
    Button mapButton;
    private View.OnClickListener toggleListener;
    ListView listView;
    MapView mapView;
    /**
     * Holds the list the constructor took from mapView.getOverlays; bindTruck adds each overlay
     * through it.
     */
    private List overlays;
    /**
     * These pins are loaded once, when the class is first used, and are shared by all instances:
     * the default pin for later stations, blue for the first located station, and green for its
     * second marker.
     */
    private static Drawable mapPinDrawable = UiHelper.getInstance().getDrawable(R.drawable.map_pin);
    private static Drawable bluePinDrawable = UiHelper.getInstance().getDrawable(R.drawable.pin_blue);
    private static Drawable greenPinDrawable = UiHelper.getInstance().getDrawable(R.drawable.pin_green);

    public TruckScreenView(TruckPresenter presenter) {
        this.presenter = presenter;
        view = resources.inflate(R.layout.view_screen_truck);

        new TopBar(view);
        nameView = (TextView) view.findViewById(R.id.view_truck_name);
        // toggle list/map
        listButton = (Button) view.findViewById(R.id.view_truck_list);
        mapButton = (Button) view.findViewById(R.id.view_truck_map);
        toggleListener = new TruckViewToggleListener(this);
        listButton.setOnClickListener(toggleListener);
        mapButton.setOnClickListener(toggleListener);
        listView = (ListView) view.findViewById(R.id.view_screen_truck_list);
        mapView = (MapView) view.findViewById(R.id.view_map);
        mapView.setBuiltInZoomControls(true);
        overlays = mapView.getOverlays();
        new BottomBar(view);
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Установка данных по truck
     */
    public void bindTruck(TruckPresenter presenter) {

        this.presenter = presenter;

        // Views and overlays from a previous bind are removed so they do not pile up when the
        // shared view shows another carriage.
        mapView.removeAllViews();
        mapView.getOverlays().clear();

        // рисуем на карте маршрут, которй проделал груз
        RouteOverlay routeOverlay = new RouteOverlay(this.presenter.getTruckData(), mapView);
        overlays.add(routeOverlay);

        // добавляем маркеры всех станций, на которых был груз
        MarkerOverlay markerOverlay = new MarkerOverlay(mapPinDrawable, mapView);

        // isFirst turns false at the first station that has both coordinates, which is not always
        // the first station in the list.
        boolean isFirst = true;
        for (Station item : (List<Station>) this.presenter.getTruckData().getStations()) {
            // A station missing either coordinate gets no marker at all.
            if (item.getLatitude() == null || item.getLongitude() == null) {
                continue;
            }
            final MarkerItem marker = new MarkerItem(item, "", "");
            // The first located station gets two overlays of its own: blue with a detail title,
            // and green, each holding a marker for that station. Every later located station goes
            // into the shared default overlay.
            if (isFirst) {

                isFirst = false;

                // станция, с которой груз ушел первый раз
                MarkerOverlay firstOverlay = new MarkerOverlay(bluePinDrawable, mapView);

                firstOverlay.enableDetailTitle();
                final MarkerItem firstMarkerItem = new MarkerItem(item, "", "", true);
                firstOverlay.addItem(firstMarkerItem);
                overlays.add(firstOverlay);

                // станция, на которой груз находится сейчас
                MarkerOverlay lastOverlay = new MarkerOverlay(greenPinDrawable, mapView);
                final MarkerItem lastMarker = new MarkerItem(item, "", "");
                lastOverlay.addItem(lastMarker);
                overlays.add(lastOverlay);

            } else {
                markerOverlay.addItem(marker);
            }
        }
        // The default overlay is added only when it has items, so with zero or one located station
        // it is left out.
        if (markerOverlay.size() > 0) {
            overlays.add(markerOverlay);
        }

        // After the redraw request, the click on listButton runs the toggle listener, which shows
        // the list and hides the map.
        mapView.invalidate();

        // set list as default
        listButton.performClick();

        // name
        nameView.setText(resources.getFormattedString(R.string.view_truck_name_template, this.presenter.getTruckData().getName()));

        // The adapter gets the presenter's operations, which TruckScreen takes from the same
        // station list used for the pins.
        listView.setAdapter(new TruckOperationAdapter(this.presenter.getOperations()));
    }

}
