package info.vagon.group.create;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.entity.Labels;
import info.vagon.platform.Listener;
import info.vagon.http.CallbackBase;

final class AddTruckTask extends CallbackBase {
    final AddTruckInputListener listener;

    AddTruckTask(final AddTruckInputListener caller, final String truckNumber) {
        listener = caller;
        this.truckNumber = truckNumber;
    }

    private final String truckNumber;

    @Override
    public void onEvent() {
        // The number is passed along so the callback can find its result in the report.
        Listener callback = new AddTruckCallback(this, truckNumber);
        String[] numbers = new String[]{truckNumber};
        Labels labels = new Labels();
        // The group goes by its id as a string; the single number goes in as the only tag.
        labels.setGroupId(String.valueOf(listener.screen.group.getId()));
        labels.setTags(numbers);
        CarriageRequests.addCarriages(callback, asReceiver(), labels);
    }
}
