/*
 * Shows the progress dialog and then starts a GroupLoadTask that holds this listener and the
 * group, so later steps can reach the owning GroupListScreen through owner.
 */
package info.vagon.group.create;

import android.content.DialogInterface;

import info.vagon.dialogs.DialogUtils;
import info.vagon.http.CallbackBase;
import info.vagon.model.Group;

/**
 * Yes to removing a group: loads all its carriages, which GroupLoadCallback then deletes.
 */
final class DeleteGroupClickListener implements DialogInterface.OnClickListener {
    /**
     * Read by the task through this listener; RemoveGroupTask also builds one for the group list
     * below the truck list.
     */
    final GroupListScreen owner;
    private final Group group;

    DeleteGroupClickListener(GroupListScreen owner, Group group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CallbackBase task = new GroupLoadTask(this, group);
        // Progress goes up before the request starts so it covers the whole load.
        DialogUtils.showProgress();
        task.onEvent();
    }
}
