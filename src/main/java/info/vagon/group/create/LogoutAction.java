/*
 * Logout button action: it shows the logout alert text and hands LogoutConfirmAction to the dialog
 * as the action to run.
 */
package info.vagon.group.create;

import info.vagon.R;
import info.vagon.dialogs.DialogUtils;

final class LogoutAction implements Runnable {
    private final SettingsView settingsView;

    LogoutAction(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public void run() {
        DialogUtils.showMessageWithAction(settingsView.uiHelper.getString(R.string.view_settings_logout_alert),
                new LogoutConfirmAction(this));
    }

}
