/*
 * Handles the login reply. A nonzero code shows the server message, or a fixed fallback text when
 * that message is null. Code 0 stores the session id, the login and the settings in
 * GroupCreateOptions, then opens the group list.
 */
package info.vagon.group.create;

import info.vagon.model.SessionResult;
import info.vagon.dialogs.DialogUtils;
import info.vagon.group.GroupCreateOptions;
import info.vagon.platform.Listener;

final class LoginCallback implements Listener {

    private final String login;
    private final LoginTask task;

    LoginCallback(LoginTask task, String login) {
        this.task = task;
        this.login = login;
    }

    @Override
    public void onNotify(Object object) {
        final SessionResult result = (SessionResult) object;
        DialogUtils.hideProgress();
        // On failure nothing is stored and the login screen stays, so the user can try again.
        if (result.getCode() != 0) {
            String message = result.getMessage();
            DialogUtils.showMessage(
                    message == null ? "wrong login/password" : message
            );
        } else {
            // All three values are stored before GroupListScreen is created and pushed.
            GroupCreateOptions.getInstance().setSessionId(
                    result.getSessionId()
            );
            // The entered login is kept so the settings screen can show the current user.
            GroupCreateOptions.getInstance().setLogin(
                    login
            );
            GroupCreateOptions.getInstance().setSettings(
                    result.getSettings()
            );
            task.screen.navigation.push(new GroupListScreen());
        }
    }

}
