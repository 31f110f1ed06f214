/*
 * Ends the session view: it resets the navigation controller, then pushes a fresh LoginScreen onto
 * it.
 */
package info.vagon.group.create;

import info.vagon.navigation.NavigationController;

final class LogoutConfirmAction implements Runnable {
    private final LogoutAction action;

    LogoutConfirmAction(LogoutAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        // освобождаем сессию и возвращаемся на экран входа
        NavigationController.getInstance().reset();
        // reset is called before push, so the login screen is pushed onto the reset navigation.
        NavigationController.getInstance().push(new LoginScreen());
    }

}
