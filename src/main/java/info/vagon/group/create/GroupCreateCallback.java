/*
 * Receives the carriage history loaded by GroupCreateTask, hides the progress dialog that
 * SearchScreen opened, and opens a TruckScreen for that carriage.
 */
package info.vagon.group.create;

import info.vagon.model.Carriage;
import info.vagon.dialogs.DialogUtils;
import info.vagon.platform.Listener;

final class GroupCreateCallback implements Listener {

    private final GroupCreateTask task;

    GroupCreateCallback(GroupCreateTask task) {
        this.task = task;
    }

    @Override
    public void onNotify(Object object) {
        
        final Carriage carriage = (Carriage) object;
        
        DialogUtils.hideProgress();
        // navigation belongs to the SearchScreen that started the task.
        task.screen.navigation.push(new TruckScreen(carriage));
        
        
    }


}
