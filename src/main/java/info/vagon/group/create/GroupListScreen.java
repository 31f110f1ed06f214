package info.vagon.group.create;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import info.vagon.R;
import info.vagon.adapter.GroupedListAdapter;
import info.vagon.dialogs.CountSource;
import info.vagon.dialogs.DialogUtils;
import info.vagon.group.GroupCreateOptions;
import info.vagon.http.CallbackBase;
import info.vagon.model.Group;
import info.vagon.model.GroupSection;
import info.vagon.navigation.NavigationController;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.transition.AbstractTransitionHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Root screen of the first tab: the user's groups in a section per region, each tracking type led
 * by its subtotal row.
 */
public final class GroupListScreen extends AbstractTransitionHost implements GroupsScreenListener, CountSource {

    /**
     * Sections of the last loaded groups, shared by every instance.
     */
    private static final List sections = new ArrayList();
    /**
     * Session the sections were loaded for; null when the next showing must reload them.
     */
    private static String loadedFor;

    UiHelper app = UiHelper.getInstance();
    NavigationController navigation = NavigationController.getInstance();
    private GroupedListAdapter adapter;

    /**
     * Makes the next showing of any instance reload, because every instance shares loadedFor.
     */
    public static void invalidate() {
        loadedFor = null;
    }

    static void removeGroup(GroupListScreen screen, Group group) {
        CallbackBase task = new GroupRemoveTask(screen, group);
        DialogUtils.showProgress();
        task.onEvent();
    }

    @Override
    protected ViewProvider createTransition() {
        ViewProvider view = new GroupsScreen(this);
        // Another login since the last load reloads too.
        if (!GroupCreateOptions.getInstance().getSessionId().equals(loadedFor)) {
            // After invalidate, loadedFor is null and never equals the session id, so this runs.
            // getSessionId must not return null here.
            refresh();
        }
        return view;
    }

    public void refresh() {
        CallbackBase task = new GroupsLoadTask(this);
        // This progress dialog is hidden when GroupsLoadTask gets the groups.
        DialogUtils.showProgress();
        task.onEvent();
    }

    void showGroups(List<Group> groups) {
        // Cleared in place, not replaced, because the adapter was built on this same list.
        sections.clear();
        // Sections follow the enum order of regions, and within each section types follow their
        // enum order.
        for (TrackingRegion region : TrackingRegion.values()) {
            GroupSection section = new GroupSection();
            section.region = region;
            section.items = new ArrayList();
            for (TrackingType type : TrackingType.values()) {
                List rows = new ArrayList();
                for (Group group : groups) {
                    if (group.getRegion() == region && group.getTrackingType() == type) {
                        rows.add(group);
                    }
                }
                // A type with no groups in this region gets no subtotal row.
                if (!rows.isEmpty()) {
                    // The subtotal row has no name; the adapter counts the groups of its type.
                    Group subtotal = new Group();
                    subtotal.setTrackingType(type);
                    section.items.add(subtotal);
                    section.items.addAll(rows);
                }
            }
            // A region with no groups gets no section. Two groups of one type in one region give
            // one section of three rows: the subtotal, then both groups.
            if (!section.items.isEmpty()) {
                sections.add(section);
            }
        }
        // Recorded only once the sections are rebuilt. Until then, every showing reloads.
        loadedFor = GroupCreateOptions.getInstance().getSessionId();
        getGroupAdapter().notifyDataSetChanged();
    }

    /**
     * The plus button: opens the create-group screen.
     */
    @Override
    public void addGroup() {
        navigation.push(new GroupCreateScreen());
    }

    @Override
    public GroupedListAdapter getGroupAdapter() {
        // Made once per instance but on the shared static list, so every instance shows the latest
        // groups.
        if (adapter == null) {
            adapter = new GroupedListAdapter(sections);
        }
        return adapter;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        Group group = (Group) getGroupAdapter().getChild(groupPosition, childPosition);
        // Subtotal rows have no name, and returning false leaves their click unhandled.
        if (group.getName() == null) {
            return false;
        }
        CallbackBase task = new GroupOpenTask(group);
        // Hidden again by GroupOpenTask once the carriages arrive.
        DialogUtils.showProgress();
        task.onEvent();
        return true;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Group rows carry their group as the tag; section titles and subtotal rows are left alone.
        Group group = (Group) view.getTag();
        if (group == null || group.getName() == null) {
            return false;
        }
        DialogUtils.createBuilder()
                .setMessage(app.getString(R.string.view_group_confirm_remove))
                .setPositiveButton(app.getString(R.string.yes), new DeleteGroupClickListener(this, group))
                .setNegativeButton(app.getString(R.string.no), null)
                .create()
                .show();
        return true;
    }

    @Override
    public int getCount() {
        // This tab's index among the bottom bar's root screens.
        return 0;
    }
}
