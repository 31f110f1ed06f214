/*
 * Requests the carriages of one group for GroupTrucksCallback, which shows them. This is the last
 * request in the chain that GroupMembersCallback starts after an add.
 */
package info.vagon.group.create;

import info.vagon.model.Group;
import info.vagon.carriage.api.CarriageRequests;
import info.vagon.entity.Quota;
import info.vagon.http.CallbackBase;

/**
 * Loads the first page of the group's carriages.
 */
final class GroupTrucksTask extends CallbackBase {
    private final Group group;
    protected final GroupCreateScreen screen;

    GroupTrucksTask(GroupCreateScreen screen, Group group) {
        this.screen = screen;
        this.group = group;
    }

    @Override
    public void onEvent() {
        final GroupTrucksCallback callback = new GroupTrucksCallback(this, group);
        Quota quota = new Quota();
        quota.setGroup(group);
        // Both the limit reset and page 0 are set explicitly here, unlike in GroupLoadTask, which
        // sets only the group.
        quota.resetLimit();
        quota.setPage(0);
        CarriageRequests.loadCarriages(callback, asReceiver(), quota);
    }


}
