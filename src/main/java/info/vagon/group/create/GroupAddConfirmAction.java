/*
 * Runs when the add-success dialog is confirmed. It marks the group list for reload and starts a
 * group-list request that carries the add report.
 */
package info.vagon.group.create;

import info.vagon.dialogs.DialogUtils;
import info.vagon.model.GroupReport;

final class GroupAddConfirmAction implements Runnable {

    private final GroupReport report;
    private final GroupAddCallback callback;

    GroupAddConfirmAction(GroupAddCallback callback, GroupReport report) {
        this.callback = callback;
        this.report = report;
    }

    @Override
    public void run() {
        GroupListScreen.invalidate();
        // обновляем данные о группах truck
        final GroupMembersTask task = new GroupMembersTask(callback.task.screen, report);
        // Progress is shown before onEvent so that it covers the request; GroupMembersCallback
        // hides it again.
        DialogUtils.showProgress();
        task.onEvent();
    }

}
