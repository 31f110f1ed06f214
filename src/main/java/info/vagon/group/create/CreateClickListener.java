/*
 * Asks for confirmation before a group is created, choosing a special message when the selected
 * tracking type is view-only; Yes hands over to CreateConfirmListener.
 */
package info.vagon.group.create;

import android.view.View;

import info.vagon.R;
import info.vagon.platform.UiHelper;
import info.vagon.dialogs.DialogUtils;

final class CreateClickListener implements View.OnClickListener {
    final CreateGroupView owner;

    CreateClickListener(final CreateGroupView caller) {
        owner = caller;
    }

    @Override
    public void onClick(View v) {
        UiHelper ui = UiHelper.getInstance();
        String confirm = ui.getString(R.string.view_group_create_confirm);
        // The type spinner's first row is a placeholder, so spinner positions are one ahead of the
        // tracking type list: position 0 gives -1 (nothing chosen), position 5 gives index 4.
        int type = owner.typeSpinner.getSelectedItemPosition() - 1;
        boolean viewOnly = type != -1
                && TrackingType.TRACKING_TYPE_VIEW == owner.presenter.getTrackingTypes().get(type);
        if (viewOnly) {
            confirm = ui.getString(R.string.view_group_create_confirm_view_only);
        }
        DialogUtils.createBuilder()
                .setMessage(confirm)
                .setPositiveButton(ui.getString(R.string.yes), new CreateConfirmListener(this))
                .setNegativeButton(ui.getString(R.string.no), null)
                .create().show();
    }
}
