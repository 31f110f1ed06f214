/*
 * Receives the single group loaded by GroupLoadTask, hides the progress dialog, and passes the
 * group with the listener's owner to GroupListScreen.removeGroup.
 */
package info.vagon.group.create;

import info.vagon.model.Group;
import info.vagon.dialogs.DialogUtils;
import info.vagon.platform.Listener;

final class GroupLoadCallback implements Listener {

    private final GroupLoadTask task;

    GroupLoadCallback(GroupLoadTask task) {
        this.task = task;
    }

    @Override
    public void onNotify(Object object) {
        
        final Group group = (Group) object;
        DialogUtils.hideProgress();
        GroupListScreen.removeGroup(task.listener.owner, group);
        
    }


}
