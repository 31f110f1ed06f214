/*
 * Passes a tap on the list header's remove button to the view's controller through
 * confirmRemoveGroup.
 */
package info.vagon.group.create;

import android.view.View;

final class RemoveGroupButtonListener implements View.OnClickListener {
    private final GroupListView view;

    RemoveGroupButtonListener(GroupListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.controller.confirmRemoveGroup();
    }
}
