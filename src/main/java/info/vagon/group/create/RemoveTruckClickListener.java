/*
 * Deletes one truck after its confirm dialog. onClick shows progress and onEvent sends the truck's
 * number and the group id to CarriageRequests.deleteCarriages. onNotify walks the returned
 * reports, and for each one of the deleted type it drops the truck from the group, refreshes the
 * list adapter and marks the group list for reload.
 */
package info.vagon.group.create;

import android.content.DialogInterface;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.dialogs.DialogUtils;
import info.vagon.entity.Listing;
import info.vagon.http.CallbackBase;
import info.vagon.model.Parcel;
import info.vagon.model.Product;
import info.vagon.platform.Listener;

import java.util.List;

/**
 * Yes to removing one truck: deletes it from its group, and the list loses its row.
 */
final class RemoveTruckClickListener extends CallbackBase implements DialogInterface.OnClickListener, Listener {
    private final TruckListScreen screen;
    private final Parcel truck;

    RemoveTruckClickListener(TruckListScreen screen, Parcel truck) {
        this.screen = screen;
        this.truck = truck;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtils.showProgress();
        onEvent();
    }

    @Override
    public void onEvent() {
        Listing values = new Listing();
        // The long number is turned into a one-element string array, so 12345678 is sent as
        // {"12345678"}.
        values.setValues(new String[]{truck.getNumber() + ""});
        values.setGroupId(screen.group.getId());
        CarriageRequests.deleteCarriages(this, asReceiver(), values);
    }

    @Override
    public void onNotify(Object object) {
        // Progress closes whatever the reply holds; with no deleted report the row stays.
        DialogUtils.hideProgress();
        for (Product result : (List<Product>) object) {
            if (result.getType() == ReportType.REPORT_TYPE_DELETED) {
                // Removal goes through the Parcel's equals, so this object must be the one held in
                // the group's list.
                screen.group.getTrucks().remove(truck);
                screen.adapter.notifyDataSetChanged();
                // The group list shows counts, and a group left empty is gone.
                GroupListScreen.invalidate();
            }
        }
    }
}
