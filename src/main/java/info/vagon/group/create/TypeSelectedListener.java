/*
 * Updates the create-group form when a tracking type is chosen: the region spinner is enabled for
 * every type but view-only, and the destination row appears only for trip and trip-plus.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.AdapterView;

final class TypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final CreateGroupView owner;

    TypeSelectedListener(final CreateGroupView caller) {
        owner = caller;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 is the placeholder; selecting it changes nothing, so the region spinner and
        // destination row keep their last state.
        if (position != 0) {
            TrackingType type = owner.presenter.getTrackingTypes().get(position - 1);
            owner.regionSpinner.setEnabled(type != TrackingType.TRACKING_TYPE_VIEW);
            owner.setDestinationVisible((position != 0) && ((type == TrackingType.TRACKING_TYPE_TRIP) || (type == TrackingType.TRACKING_TYPE_TRIP_PLUS)));
            owner.regionSpinner
                    .setEnabled(position == 0
                            || owner.presenter.getTrackingTypes().get(position - 1) != TrackingType.TRACKING_TYPE_VIEW);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
