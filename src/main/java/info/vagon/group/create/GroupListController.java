package info.vagon.group.create;

import android.widget.AdapterView;

import info.vagon.adapter.PageLoadListener;
import info.vagon.adapter.TruckListAdapter;
import info.vagon.model.Group;

/**
 * What the truck list view asks of its screen. List positions count the leading row.
 */
public interface GroupListController extends PageLoadListener, AdapterView.OnItemLongClickListener {
    /**
     * Because of the header row, the first truck is at position 1.
     */
    void selectTruck(int position);

    Group getGroup();

    /**
     * The view adds its header row to the list in front of this adapter's rows.
     */
    TruckListAdapter getAdapter();

    /**
     * The plus button.
     */
    void addTruck();

    void confirmRemoveGroup();
}
