package info.vagon.group.create;

import info.vagon.model.Carriage;
import info.vagon.platform.Listener;
import info.vagon.dialogs.DialogUtils;

final class OpenTruckCallback implements Listener {
    final OpenTruckTask task;

    OpenTruckCallback(final OpenTruckTask caller) {
        task = caller;
    }

    @Override
    public void onNotify(Object response) {
        // Hides the progress dialog shown by selectTruck, then pushes the truck screen.
        Carriage carriage = (Carriage) response;
        DialogUtils.hideProgress();
        task.screen.navigation.push(new TruckScreen(carriage));
    }
}
