/*
 * Loads the history of the truck at a list position and passes it to OpenTruckCallback, which
 * opens the truck screen.
 */
package info.vagon.group.create;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.entity.Stamp;
import info.vagon.model.Parcel;
import info.vagon.platform.Listener;
import info.vagon.http.CallbackBase;

final class OpenTruckTask extends CallbackBase {
    final TruckListScreen screen;

    OpenTruckTask(final TruckListScreen caller, final int position) {
        screen = caller;
        this.position = position;
    }

    private final int position;

    @Override
    public void onEvent() {
        Listener callback = new OpenTruckCallback(this);
        Stamp stamp = new Stamp();
        // Row 0 is not a truck, so positions are one ahead: position 1 reads trucks[0];
        // selectTruck checks the range first.
        Parcel truck = (Parcel) screen.group.getTrucks().get(position - 1);
        stamp.setNumber(truck.getNumber());
        CarriageRequests.loadHistory(callback, asReceiver(), stamp);
    }
}
