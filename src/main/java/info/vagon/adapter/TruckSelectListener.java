/*
 * Receives the carriage a user picks; TruckListAdapter holds one for its rows.
 */
package info.vagon.adapter;

import info.vagon.model.Parcel;

public interface TruckSelectListener {
    void onTruckSelected(Parcel truck);
}
