/*
 * Requests the group list and hands the add report on to GroupMembersCallback, which uses its
 * groupId to pick out the new group.
 */
package info.vagon.group.create;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.model.GroupReport;
import info.vagon.http.CallbackBase;

final class GroupMembersTask extends CallbackBase {
    private final GroupReport report;
    /**
     * The screen is passed along so the later steps can navigate from it.
     */
    protected final GroupCreateScreen screen;

    GroupMembersTask(GroupCreateScreen screen, GroupReport report) {
        this.screen = screen;
        this.report = report;
    }

    @Override
    public void onEvent() {
        final GroupMembersCallback callback = new GroupMembersCallback(this, report);
        CarriageRequests.loadGroups(callback, asReceiver());
    }


}
