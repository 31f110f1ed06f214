/*
 * Screen listing the trucks of one group, with paging, opening a truck, adding and removing trucks
 * and removing the group. Row 0 of the list is not a truck, so list positions are one ahead of the
 * group's truck list and every lookup subtracts one after a range check. Network work goes through
 * tasks that report back to callbacks reading this screen's package fields, and each task that
 * shows a progress dialog has its callback hide it.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.AdapterView;

import info.vagon.R;
import info.vagon.adapter.TruckListAdapter;
import info.vagon.adapter.TruckSelectListener;
import info.vagon.model.Group;
import info.vagon.model.Parcel;
import info.vagon.model.Zone;
import info.vagon.platform.UiHelper;
import info.vagon.http.CallbackBase;
import info.vagon.navigation.NavigationController;
import info.vagon.navigation.ViewProvider;
import info.vagon.ui.transition.AbstractTransitionHost;
import info.vagon.dialogs.DialogUtils;

public final class TruckListScreen extends AbstractTransitionHost implements TruckSelectListener, GroupListController {

    TruckListAdapter adapter;
    Group group;

    UiHelper resources = UiHelper.getInstance();
    NavigationController navigation = NavigationController.getInstance();
    public TruckListScreen(Group group) {
        this.group = group;
    }

    /**
     * Shows progress before the task starts, so the dialog is up while the request runs.
     */
    static void removeGroup(TruckListScreen screen) {
        CallbackBase task = new RemoveGroupTask(screen);
        DialogUtils.showProgress();
        task.onEvent();
    }

    @Override
    public void onPageNeeded(int page) {
        new LoadTrucksTask(this, page).onEvent();
    }

    @Override
    public void onTruckSelected(Parcel truck) {
        UiHelper uiHelper = UiHelper.getInstance();
        // Mode 1 or a custom group type picks the second removal message; both answers lead to the
        // same RemoveTruckClickListener.
        boolean viewOnly = group.getMode() == 1 || group.getGroupType() == Zone.GROUP_TYPE_CUSTOM;
        DialogUtils.createBuilder()
                .setMessage(uiHelper.getString(viewOnly ? R.string.view_truck_confirm_remove_2 : R.string.view_truck_confirm_remove_1))
                .setPositiveButton(uiHelper.getString(R.string.yes), new RemoveTruckClickListener(this, truck))
                .setNegativeButton(uiHelper.getString(R.string.no), null)
                .create()
                .show();
    }

    @Override
    public void selectTruck(int position) {
        // With 3 trucks, positions 1 to 3 open a truck; 0 and 4 do nothing and no progress dialog
        // appears.
        if (position != 0 && position - 1 < group.getTrucks().size()) {
            CallbackBase task = new OpenTruckTask(this, position);
            DialogUtils.showProgress();
            task.onEvent();
        }
    }

    @Override
    protected ViewProvider createTransition() {
        return new GroupListView(this);
    }

    @Override
    public Group getGroup() {
        return group;
    }

    @Override
    public TruckListAdapter getAdapter() {
        // Created once, on the group's own truck list, so trucks appended by LoadTrucksCallback
        // show after notifyDataSetChanged; the field stays null until this method runs.
        if (adapter == null) {
            adapter = new TruckListAdapter(group.getTrucks(), this, this);
        }
        return adapter;
    }

    @Override
    public void addTruck() {
        // The entered number goes to AddTruckInputListener, which checks it before any request.
        DialogUtils.showInputDialog(resources.getString(R.string.view_truck_add_title), new AddTruckInputListener(this));
    }

    /**
     * Only Yes proceeds, through RemoveGroupClickListener; No just closes the dialog.
     */
    public void confirmRemoveGroup() {
        DialogUtils.createBuilder()
                .setMessage(resources.getString(R.string.view_group_confirm_remove))
                .setPositiveButton(resources.getString(R.string.yes), new RemoveGroupClickListener(this))
                .setNegativeButton(resources.getString(R.string.no), null)
                .create()
                .show();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 and rows past the loaded trucks map to no truck. Returns false, so the long
        // click is not reported as consumed.
        if (position > 0 && position - 1 < group.getTrucks().size()) {
            Parcel truck = (Parcel) group.getTrucks().get(position - 1);
            onTruckSelected(truck);
        }
        return false;
    }
}
