/*
 * Handles the server's reply to adding one truck number to an existing group. It hides the
 * progress dialog and refreshes the screen's adapter when the number comes back marked as added.
 * It then shows a success, partial-error or failure message. A non-zero report code shows the
 * server's own message instead.
 */
package info.vagon.group.create;

import info.vagon.R;
import info.vagon.helpers.BarcodeUtils;
import info.vagon.model.Product;
import info.vagon.model.GroupReport;
import info.vagon.platform.Listener;
import info.vagon.platform.UiHelper;
import info.vagon.dialogs.DialogUtils;

import java.util.List;

final class AddTruckCallback implements Listener {
    final AddTruckTask task;

    AddTruckCallback(final AddTruckTask caller, final String number) {
        task = caller;
        truckNumber = number;
    }

    private final String truckNumber;

    @Override
    public void onNotify(final Object response) {
        GroupReport report = (GroupReport) response;
        DialogUtils.hideProgress();
        if (report.code == 0) {
            boolean reload = false;
            for (Product item : (List<Product>) report.items) {
                // Only an entry that both has the added type and equals the requested number sets
                // reload; added entries for other numbers do not.
                if (item.getType().equals(ReportType.REPORT_TYPE_ADDED) && item.getNumber().equals(truckNumber)) {
                    reload = true;
                }
            }
            if (reload) {
                task.listener.screen.adapter.notifyDataSetChanged();
            }
            String message;
            if (reload) {
                String success = task.listener.screen.resources.getString(R.string.view_truck_add_successfully);
                String errorNumbers = BarcodeUtils.joinNamesExcluding(report.items, ReportType.REPORT_TYPE_ADDED);
                // An empty joined string leaves only the success text; otherwise the error label
                // and the joined names go on a second line.
                if (errorNumbers.length() > 0)
                    message = success + "\n" +
                            UiHelper.getInstance().getString(R.string.truck_add_error) +
                            errorNumbers;
                else message = success;
            } else message = task.listener.screen.resources.getString(R.string.view_truck_add_fail);
            // The reload runnable is attached only on success, so the failure message closes with
            // no follow-up.
            DialogUtils.showMessageWithCallback(message, reload ? new ReloadRunnable(this) : null);
        } else DialogUtils.showMessage(report.message);
    }
}
