/*
 * Runs when creation is confirmed: it gathers every truck number shown in the form and passes
 * them, with the name, spinner positions and destination, to the presenter.
 */
package info.vagon.group.create;

import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.vagon.R;

import java.util.ArrayList;
import java.util.List;

final class CreateConfirmListener implements DialogInterface.OnClickListener {
    final CreateClickListener owner;

    CreateConfirmListener(final CreateClickListener caller) {
        owner = caller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<String> truckNumbers = new ArrayList<String>();
        // Each child is a row added by TruckNumberWatcher; the cast assumes every child is a
        // LinearLayout holding a number view, and numbers are read in display order.
        for (int index = 0; index < owner.owner.trucksContainer.getChildCount(); index++) {
            LinearLayout truckContainer = (LinearLayout) owner.owner.trucksContainer.getChildAt(index);
            TextView truckNumber = (TextView) truckContainer.findViewById(R.id.view_truck_number);
            truckNumbers.add(truckNumber.getText().toString());
        }
        // Spinner positions go through unadjusted, placeholder row included, unlike the minus-one
        // index used in CreateClickListener.
        owner.owner.presenter.createGroup(owner.owner.newGroupName.getText().toString(),
                owner.owner.regionSpinner.getSelectedItemPosition(),
                owner.owner.typeSpinner.getSelectedItemPosition(),
                truckNumbers,
                owner.owner.destinationNumber.getText().toString());
    }
}
