/*
 * Host for the single-carriage search. It builds SearchView, checks the typed number, and starts a
 * GroupCreateTask, whose callback opens the carriage's TruckScreen.
 */
package info.vagon.group.create;

import info.vagon.R;
import info.vagon.dialogs.CountSource;
import info.vagon.dialogs.DialogUtils;
import info.vagon.dialogs.ToastUtils;
import info.vagon.helpers.BarcodeUtils;
import info.vagon.http.CallbackBase;
import info.vagon.navigation.NavigationController;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.transition.AbstractTransitionHost;

/**
 * Экран для отслеживания отдельного truck по заданному номеру
 *
 */
public final class SearchScreen extends AbstractTransitionHost implements CountSource, SearchPresenter {

    NavigationController navigation = NavigationController.getInstance();
    private UiHelper uiHelper = UiHelper.getInstance();

    @Override
    protected ViewProvider createTransition() {
        return new SearchView(this);
    }

    @Override
    public void searchTrucks(String textEntered) {
        // The text must be exactly 8 characters long and pass the EAN-8 check. A 7-character
        // entry, for example, fails on length alone and shows the validation toast without sending
        // any request.
        if (textEntered.length() == 8 && BarcodeUtils.isValidEan8(textEntered)) {
            // начинаем поиск
            final CallbackBase action = new GroupCreateTask(this, textEntered);
            // Progress is shown before the request starts and is hidden in GroupCreateCallback.
            DialogUtils.showProgress();
            action.onEvent();
        } else {
            ToastUtils.show(uiHelper.getString(R.string.error_group_create_validation_fail));
        }
    }

    @Override
    public int getCount() {
        return 1;
    }

}
