/*
 * Removes a truck row from the create-group form when its delete icon is clicked; the icon's
 * direct parent is taken to be the row.
 */
package info.vagon.group.create;

import android.view.View;

final class TruckDeleteListener implements View.OnClickListener {
    final TruckNumberWatcher owner;

    TruckDeleteListener(final TruckNumberWatcher caller) {
        owner = caller;
    }

    @Override
    public void onClick(View v) {
        View parent = (View) v.getParent();
        owner.owner.trucksContainer.removeView(parent);
    }
}
