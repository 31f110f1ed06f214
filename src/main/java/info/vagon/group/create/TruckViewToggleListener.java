/*
 * Switches TruckScreenView between its list and its map; the button that was clicked decides which
 * one is shown.
 */
package info.vagon.group.create;

import android.view.View;

final class TruckViewToggleListener implements View.OnClickListener {

    private final TruckScreenView screenView;

    TruckViewToggleListener(TruckScreenView screenView) {
        this.screenView = screenView;
    }

    @Override
    public void onClick(View view) {
        boolean listEnabled = view.equals(screenView.listButton);

        // The chosen mode's button is disabled and the other enabled, so only the hidden mode can
        // be picked next. Clicking listButton, for example, shows the list, hides the map and
        // leaves mapButton enabled.
        screenView.listButton.setEnabled(!listEnabled);
        screenView.mapButton.setEnabled(listEnabled);

        screenView.listView.setVisibility(listEnabled ? View.VISIBLE : View.GONE);
        screenView.mapView.setVisibility(listEnabled ? View.GONE : View.VISIBLE);
    }
}
