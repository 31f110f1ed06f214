/*
 * Requests the first page of a group's carriages and, on reply, copies the trucks into the group
 * and pushes a TruckListScreen for it. Callers show progress before onEvent, and onNotify hides
 * it.
 */
package info.vagon.group.create;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.dialogs.DialogUtils;
import info.vagon.entity.Quota;
import info.vagon.http.CallbackBase;
import info.vagon.model.Group;
import info.vagon.navigation.NavigationController;
import info.vagon.platform.Listener;

/**
 * Loads the first page of a group's carriages and opens its truck list.
 */
final class GroupOpenTask extends CallbackBase implements Listener {
    private final Group group;

    GroupOpenTask(Group group) {
        this.group = group;
    }

    @Override
    public void onEvent() {
        // A fresh quota for this group with its limit reset and page 0, so the list always opens
        // from its first page.
        Quota quota = new Quota();
        quota.setGroup(group);
        quota.resetLimit();
        quota.setPage(0);
        CarriageRequests.loadCarriages(this, asReceiver(), quota);
    }

    @Override
    public void onNotify(Object object) {
        DialogUtils.hideProgress();
        // Only the trucks are taken from the reply; the group passed in keeps its own id and name.
        group.setTrucks(((Group) object).getTrucks());
        NavigationController.getInstance().push(new TruckListScreen(group));
    }
}
