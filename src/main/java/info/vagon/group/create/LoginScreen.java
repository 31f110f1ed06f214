/*
 * Host for the login screen: it creates LoginView and receives its login calls. It checks that
 * neither field is empty, then shows progress and starts a LoginTask; LoginCallback closes the
 * progress and moves on.
 */
package info.vagon.group.create;

import info.vagon.R;
import info.vagon.dialogs.DialogUtils;
import info.vagon.http.CallbackBase;
import info.vagon.navigation.NavigationController;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.transition.AbstractTransitionHost;

/**
 * Первый экран программы: здесь пользователь вводит свои логин и пароль
 * 
 */
public final class LoginScreen extends AbstractTransitionHost implements LoginPresenter {

    private UiHelper uiHelper = UiHelper.getInstance();
    NavigationController navigation = NavigationController.getInstance();

    @Override
    protected ViewProvider createTransition() {
        // The view gets this screen as its presenter, so both the button and the keyboard listener
        // end up in login.
        return new LoginView(this);
    }

    @Override
    public void login(String login, String password) {
        // An empty login or password gets an invalid-credentials dialog with a null callback, and
        // no request is sent.
        if (login.length() == 0 || password.length() == 0) {
            DialogUtils.showMessageWithCallback(UiHelper.getInstance().getString(R.string.view_login_invalid_credentials), null);
        } else {
            CallbackBase callback = new LoginTask(this, login, password);
            DialogUtils.showProgress();
            callback.onEvent();
        }
    }
}
