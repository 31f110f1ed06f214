package info.vagon.group.create;

import info.vagon.http.CallbackBase;
import info.vagon.dialogs.DialogUtils;

/**
 * OK after a truck was added: opens the group's truck list again, from its first page.
 */
final class ReloadRunnable implements Runnable {
    private final AddTruckCallback callback;

    ReloadRunnable(AddTruckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The callback chain leads back to the truck list screen the truck was added from.
        TruckListScreen screen = callback.task.listener.screen;
        // The group's count changed.
        GroupListScreen.invalidate();
        // The old truck list is popped before the new one is pushed, so the stack does not grow.
        screen.navigation.pop();
        CallbackBase task = new GroupOpenTask(screen.group);
        DialogUtils.showProgress();
        task.onEvent();
    }
}
