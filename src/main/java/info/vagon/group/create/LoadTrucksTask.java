package info.vagon.group.create;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.entity.Quota;
import info.vagon.platform.Listener;
import info.vagon.http.CallbackBase;

/**
 * Requests the next page of carriages; position is the count already loaded and becomes the page
 * offset.
 */
final class LoadTrucksTask extends CallbackBase {
    final TruckListScreen screen;

    LoadTrucksTask(final TruckListScreen caller, final int position) {
        screen = caller;
        this.position = position;
    }

    private final int position;

    @Override
    public void onEvent() {
        Listener callback = new LoadTrucksCallback(this);
        Quota quota = new Quota();
        quota.setGroup(screen.group);
        // The limit is reset before the offset is set.
        quota.resetLimit();
        quota.setTotal(position);
        CarriageRequests.loadCarriages(callback, asReceiver(), quota);
    }
}
