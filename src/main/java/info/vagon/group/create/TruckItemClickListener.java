/*
 * Passes a tapped row's ListView position to the controller; in GroupListView position 0 is the
 * group header, so trucks start at 1.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.AdapterView;

final class TruckItemClickListener implements AdapterView.OnItemClickListener {
    private final GroupListView view;

    TruckItemClickListener(GroupListView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        view.controller.selectTruck(position);
    }
}
