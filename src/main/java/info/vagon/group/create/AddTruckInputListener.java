/*
 * Checks a number typed into the add-truck dialog and, if it passes, starts the add request behind
 * a progress dialog.
 */
package info.vagon.group.create;

import info.vagon.R;
import info.vagon.helpers.BarcodeUtils;
import info.vagon.http.CallbackBase;
import info.vagon.dialogs.DialogUtils;
import info.vagon.dialogs.InputCallback;
import info.vagon.dialogs.ToastUtils;

final class AddTruckInputListener implements InputCallback {
    final TruckListScreen screen;

    AddTruckInputListener(final TruckListScreen caller) {
        screen = caller;
    }

    @Override
    public void onInput(final String truckNumber) {
        // Length is checked first, so a 7-digit entry is rejected before the checksum helper runs;
        // either failure shows a toast and sends nothing.
        if (truckNumber.length() != 8 || !BarcodeUtils.isValidEan8(truckNumber)) {
            ToastUtils.show(screen.resources.getString(R.string.error_group_create_validation_fail));
        } else {
            CallbackBase task = new AddTruckTask(this, truckNumber);
            DialogUtils.showProgress();
            task.onEvent();
        }
    }
}
