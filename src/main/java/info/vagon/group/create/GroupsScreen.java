/*
 * Builds the groups list view: it inflates the layout, adds a plus button to the top bar, and
 * wires the expandable list to one GroupsScreenListener. That listener handles child clicks and
 * long clicks and supplies the adapter.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.ExpandableListView;

import info.vagon.R;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.bar.BottomBar;
import info.vagon.ui.bar.TopBar;

public final class GroupsScreen implements ViewProvider {

    /**
     * Package-visible so that GroupsAddAction can call addGroup on it.
     */
    GroupsScreenListener listener;
    private UiHelper uiHelper = UiHelper.getInstance();
    private View view;
    private ExpandableListView listView;

    public GroupsScreen(GroupsScreenListener listener) {
        this.listener = listener;
        view = uiHelper.inflate(R.layout.view_screen_groups);
        TopBar topbar = new TopBar(view);
        // The plus button opens the create-group screen through the listener.
        topbar.addButton(uiHelper.getDrawable(R.drawable.icon_plus), new GroupsAddAction(this));
        // The BottomBar is created only for its effect on the view; the instance is not kept.
        new BottomBar(view);
        listView = (ExpandableListView) view.findViewById(R.id.view_groups_list);
        listView.setOnChildClickListener(listener);
        listView.setOnItemLongClickListener(listener);

        // The adapter comes from the listener, so the list data belongs to the listener and this
        // view only displays it.
        listView.setAdapter(listener.getGroupAdapter());

    }

    @Override
    public View getView() {
        return view;
    }

}
