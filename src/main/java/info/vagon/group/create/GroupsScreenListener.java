package info.vagon.group.create;

import android.widget.AdapterView;
import android.widget.ExpandableListView;

import info.vagon.adapter.GroupedListAdapter;

/**
 * A single object handles list clicks, the plus button (open the create-group screen) and supplies the list adapter.
 */
public interface GroupsScreenListener extends AdapterView.OnItemLongClickListener, ExpandableListView.OnChildClickListener {
    void addGroup();
    GroupedListAdapter getGroupAdapter();
}
