/*
 * Builds the truck list view once in its constructor: a top bar whose plus button calls
 * controller.addTruck, a bottom bar, and a ListView led by a header with the group name and a
 * remove button. Every tap, long press and button press goes to the controller, and the positions
 * it is given count the header row.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import info.vagon.R;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.bar.BottomBar;
import info.vagon.ui.bar.TopBar;

/**
 * The trucks of one group, after a leading row that names the group and removes it.
 */
public final class GroupListView implements ViewProvider {

    /**
     * Package-visible so the listeners made here can reach the controller.
     */
    GroupListController controller;
    private UiHelper uiHelper = UiHelper.getInstance();
    private View view;

    public GroupListView(GroupListController controller) {
        this.controller = controller;
        view = uiHelper.inflate(R.layout.view_screen_truck_list);
        TopBar topbar = new TopBar(view);
        topbar.addButton(uiHelper.getDrawable(R.drawable.icon_plus), new TruckAddAction(this));
        // Built only for its effect on the inflated view; the instance is not kept.
        new BottomBar(view);

        View header = uiHelper.inflate(R.layout.cell_truck_list_header);
        ((TextView) header.findViewById(R.id.cell_truck_list_header_title)).setText(controller.getGroup().getName());
        header.findViewById(R.id.cell_truck_list_header_remove).setOnClickListener(new RemoveGroupButtonListener(this));

        ListView list = (ListView) view.findViewById(R.id.view_trucks_list);
        // The header becomes position 0, so the first truck row arrives at the controller as
        // position 1.
        list.addHeaderView(header);
        list.setAdapter(controller.getAdapter());
        list.setOnItemClickListener(new TruckItemClickListener(this));
        list.setOnItemLongClickListener(controller);
    }

    @Override
    public View getView() {
        return view;
    }
}
