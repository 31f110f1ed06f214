/*
 * Feeds an expandable list from a list of GroupSection objects. Each section becomes a header
 * titled with its region, and each Group in its items becomes a child row bound by
 * CellViews.bindGroupCell. Header and subtotal counts are recomputed on every bind by scanning the
 * section's items, so they follow whatever the list holds at that moment. All ids are 0 and are
 * not stable.
 */
package info.vagon.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import info.vagon.R;
import info.vagon.model.Group;
import info.vagon.model.GroupSection;
import info.vagon.platform.UiHelper;

import java.util.List;

public final class GroupedListAdapter extends BaseExpandableListAdapter {

    /**
     * Raw list of GroupSection; elements are cast on each access, so any other element type fails
     * with ClassCastException.
     */
    private List groups;

    public GroupedListAdapter(List groups) {
        this.groups = groups;
    }

    private Group childAt(int groupPosition, int childPosition) {
        return (Group) ((GroupSection) groups.get(groupPosition)).items.get(childPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return childAt(groupPosition, childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Every child reports id 0; with hasStableIds false the list does not rely on ids.
        return 0;
    }


    private GroupSection groupAt(int groupPosition) {
        return (GroupSection) groups.get(groupPosition);
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Group group = childAt(groupPosition, childPosition);
        int groupCount = 0;
        int carriageCount = 0;
        // Counts are only needed for subtotal rows (null name); named rows ignore them.
        if (group.getName() == null) {
            final GroupSection section = groupAt(groupPosition);
            groupCount = 0;
            carriageCount = 0;
            // Counts the named groups in the same section with the same tracking type and sums
            // their carriages. Example: named trip groups of 3 and 5 carriages beside the trip
            // subtotal row give 2 and 8.
            for (Group child : (List<Group>) section.items) {
                if (child.getTrackingType().equals(group.getTrackingType()) && child.getName() != null) {
                    groupCount++;
                    carriageCount += child.getCount();
                }
            }
        }
        return CellViews.bindGroupCell(convertView, group, groupCount, carriageCount);
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return ((GroupSection) groups.get(groupPosition)).items.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groupAt(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = UiHelper.getInstance().inflate(R.layout.cell_group_expandable);
        }
        final GroupSection groupSection = groupAt(groupPosition);
        int groupCount = 0;
        int carriageCount = 0;
        // groupCount counts only named items, while carriageCount adds getCount of every item,
        // including whatever subtotal rows report. Example: named groups of 3 and 5 with a
        // subtotal reporting 0 give " (2/8)".
        for (Group child : (List<Group>) groupSection.items) {
            carriageCount += child.getCount();
            if (child.getName() != null) {
                groupCount++;
            }
        }
        ((TextView) view.findViewById(R.id.cell_group_expandable_title)).setText(
                UiHelper.getInstance().getString(groupSection.region.getTitleRes()) +
                        " (" + groupCount + "/" + carriageCount + ")");
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
