/*
 * Checks the per-item results of a delete request. Only when every item's type is DELETED does it
 * invalidate the group list and refresh the screen. A success or failure message is shown either
 * way.
 */
package info.vagon.group.create;

import info.vagon.R;
import info.vagon.model.Product;
import info.vagon.dialogs.DialogUtils;
import info.vagon.platform.Listener;

import java.util.List;

final class GroupRemoveCallback implements Listener {

    private final GroupRemoveTask task;

    GroupRemoveCallback(GroupRemoveTask task) {
        this.task = task;
    }

    @Override
    public void onNotify(Object object) {

        final List<Product> carriages = (List<Product>) object;
        DialogUtils.hideProgress();
        
        // success starts as true, so an empty result list counts as success.
        boolean success = true;
        // The loop does not stop at the first failure; a single non-DELETED item is enough to mark
        // the whole request failed.
        for (Product result: carriages) {
            // getType is compared with the enum constant through equals, so a null type throws
            // NullPointerException.
            if (!result.getType().equals(ReportType.REPORT_TYPE_DELETED)) {
                success = false;
            } 
        }
        if (success) {
            GroupListScreen.invalidate();
            task.screen.refresh();
        }
        
        DialogUtils.showMessage(
            task.screen.app.getString(success ? R.string.view_group_remove_successfully : R.string.view_group_remove_fail)
        );
        
    }



}
