/*
 * Appends a loaded page of trucks to the screen's group and refreshes the adapter.
 */
package info.vagon.group.create;

import info.vagon.model.Group;
import info.vagon.platform.Listener;

final class LoadTrucksCallback implements Listener {
    final LoadTrucksTask task;

    LoadTrucksCallback(final LoadTrucksTask caller) {
        task = caller;
    }

    @Override
    public void onNotify(final Object response) {
        Group group = (Group) response;
        task.screen.group.getTrucks().addAll(group.getTrucks());
        // A short page ends paging: 7 trucks disables it, while exactly 10 keeps it, so one more
        // page is asked for.
        if (group.getTrucks().size() < 10) {
            task.screen.adapter.disablePaging();
        }
        task.screen.adapter.notifyDataSetChanged();
    }
}
