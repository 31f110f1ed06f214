/*
 * Receives a group's carriages and copies display data from the requested group onto the reply. It
 * then pops the current screen and pushes a TruckListScreen for the reply.
 */
package info.vagon.group.create;

import info.vagon.model.Group;
import info.vagon.dialogs.DialogUtils;
import info.vagon.platform.Listener;

final class GroupTrucksCallback implements Listener {

    private final GroupTrucksTask task;
    private final Group group;

    GroupTrucksCallback(GroupTrucksTask task, Group group) {

        this.task = task;
        this.group = group;
    }

    @Override
    public void onNotify(Object object) {
        
        final Group response = (Group) object;
        
        DialogUtils.hideProgress();
        
        // Name and tracking type code are copied from the requested group onto the response.
        response.setName(group.getName());
        response.setTp(group.getTp());
        
        // The current screen is popped first, so the list screen is pushed in its place.
        task.screen.navigation.pop();
        task.screen.navigation.push(new TruckListScreen(response));
        
    }



}
