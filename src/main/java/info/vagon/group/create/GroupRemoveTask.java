/*
 * Builds a Listing from a group and passes it to CarriageRequests.deleteCarriages, with
 * GroupRemoveCallback as the reply handler. The screen is kept so the callback can refresh it.
 */
package info.vagon.group.create;

import info.vagon.model.Group;
import info.vagon.model.Parcel;
import info.vagon.carriage.api.CarriageRequests;
import info.vagon.entity.Listing;
import info.vagon.http.CallbackBase;

import java.util.List;

/**
 * Sends one delete request for all the parcels of the group, with the group id.
 */
final class GroupRemoveTask extends CallbackBase{
    private final Group group;
    protected final GroupListScreen screen;
    
    GroupRemoveTask(GroupListScreen screen, Group group) {
        this.screen = screen;
        this.group = group;
    }
    
    @Override
    public void onEvent() {
        final GroupRemoveCallback callback = new GroupRemoveCallback(this);
        
        final Listing values = new Listing();
        // The array is sized from getTrucks().size() and filled in list order, so an empty group
        // sends an empty array.
        String[] ids = new String[group.getTrucks().size()]; 
        int i = 0;
        for (Parcel parcel: (List<Parcel>) group.getTrucks()) {
            // Appending an empty string turns the number into its string form.
            ids[i++] = parcel.getNumber() + "";
        }
        values.setValues(ids);
        values.setGroupId(group.getId());
        CarriageRequests.deleteCarriages(callback, asReceiver(), values);
    }
    

}
