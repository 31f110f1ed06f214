/*
 * Receives the full group list after an add, finds the group whose id equals the report's groupId,
 * and starts loading that group's carriages.
 */
package info.vagon.group.create;

import info.vagon.model.Group;
import info.vagon.dialogs.DialogUtils;
import info.vagon.model.GroupReport;
import info.vagon.platform.Listener;

import java.util.List;

final class GroupMembersCallback implements Listener {

    private final GroupMembersTask task;
    private final GroupReport report;

    GroupMembersCallback(GroupMembersTask task, GroupReport report) {
        this.report = report;
        this.task = task;
    }

    @Override
    public void onNotify(Object object) {
        
        final List<Group> groups = (List<Group>) object;
        DialogUtils.hideProgress();

        // Only the first matching group starts a GroupTrucksTask. If no group matches, nothing
        // more happens and the progress dialog stays closed.
        for (Group group: groups) {
            if (group.getId() != report.groupId) {
                continue;
            }
            // this.task is needed here because the local variable named task shadows the field.
            final GroupTrucksTask task = new GroupTrucksTask(this.task.screen, group);
            DialogUtils.showProgress();
            task.onEvent();
            break;
        }
        
    }



}
