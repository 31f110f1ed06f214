/*
 * Handles the server reply to an add-to-group request sent by GroupAddTask. It closes the progress
 * dialog, then shows either the reply's error message or a success dialog. Confirming the success
 * dialog hands control to GroupAddConfirmAction, which reloads the groups.
 */
package info.vagon.group.create;

import info.vagon.R;
import info.vagon.dialogs.DialogUtils;
import info.vagon.model.GroupReport;
import info.vagon.helpers.BarcodeUtils;
import info.vagon.platform.Listener;
import info.vagon.platform.UiHelper;

final class GroupAddCallback implements Listener {

    final GroupAddTask task;

    GroupAddCallback(GroupAddTask task) {
        this.task = task;
    }

    @Override
    public void onNotify(Object object) {
        final GroupReport response = (GroupReport) object;
        
        DialogUtils.hideProgress();

        // A nonzero code means failure: only the reply's message is shown, and nothing is
        // reloaded.
        if (response.code != 0) {
            DialogUtils.showInitError(
                response.message
            );
        } else {
            String message = task.screen.app.getString(R.string.view_group_create_added_successfully);
            // If the joined text is non-empty, it is appended under the truck_add_error label, so
            // a partly successful add still names the items listed there.
            String errors = BarcodeUtils.joinNamesExcluding(response.items, ReportType.REPORT_TYPE_ADDED);
            // The confirm action gets this callback to reach task.screen, and gets the reply so
            // the new group's id can be found later.
            DialogUtils.showMessageWithCallback(
                errors.length() > 0 ?
                    message + "\n" + 
                    UiHelper.getInstance().getString(R.string.truck_add_error) + 
                    errors :
                        message,
                new GroupAddConfirmAction(this, response)
            );
        }
        
    }



}
