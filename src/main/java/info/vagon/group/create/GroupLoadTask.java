/*
 * Requests the carriages of one group through a Quota whose only field set here is that group;
 * GroupLoadCallback gets the reply.
 */
package info.vagon.group.create;

import info.vagon.model.Group;
import info.vagon.carriage.api.CarriageRequests;
import info.vagon.entity.Quota;
import info.vagon.http.CallbackBase;

final class GroupLoadTask extends CallbackBase {

    private final Group group;
    protected final DeleteGroupClickListener listener;

    GroupLoadTask(DeleteGroupClickListener listener, Group group) {
        this.listener = listener;
        this.group = group;
    }

    @Override
    public void onEvent() {
        
        // загружаем отдельно данные только по этой группе
        GroupLoadCallback callback = new GroupLoadCallback(this);
        // Unlike GroupTrucksTask, this code sets no limit reset and no page, so the Quota keeps
        // whatever values it starts with for those.
        final Quota criteria = new Quota();
        criteria.setGroup(group);
        CarriageRequests.loadCarriages(callback, asReceiver(), criteria);
    }
    

}
