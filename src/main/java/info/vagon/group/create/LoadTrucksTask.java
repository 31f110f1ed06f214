package info.vagon.group.create;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.entity.Quota;
import info.vagon.platform.Listener;
import info.vagon.http.CallbackBase;

/**
 * Requests the next page of carriages; pages are counted from 0.
 */
final class LoadTrucksTask extends CallbackBase {
    final TruckListScreen screen;

    LoadTrucksTask(final TruckListScreen caller, final int page) {
        screen = caller;
        this.page = page;
    }

    private final int page;

    @Override
    public void onEvent() {
        Listener callback = new LoadTrucksCallback(this);
        Quota quota = new Quota();
        quota.setGroup(screen.group);
        // The limit is reset before the page is set.
        quota.resetLimit();
        quota.setPage(page);
        CarriageRequests.loadCarriages(callback, asReceiver(), quota);
    }
}
