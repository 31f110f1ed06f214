/*
 * Sends the entered login and password as a Pair with CarriageRequests.login; LoginCallback
 * handles the reply.
 */
package info.vagon.group.create;

import info.vagon.entity.Pair;
import info.vagon.carriage.api.CarriageRequests;
import info.vagon.http.CallbackBase;

final class LoginTask extends CallbackBase {

    private final String login;
    private final String password;
    protected final LoginScreen screen;

    LoginTask(LoginScreen screen, String login, String password) {
        this.screen = screen;
        this.login = login;
        this.password = password;
    }

    @Override
    public void onEvent() {
        // вход в систему
        LoginCallback callback = new LoginCallback(this, login);
        // The login is also handed to the callback, which saves that value after a successful
        // reply.
        Pair credentials = new Pair();
        credentials.setFirst(this.login);
        credentials.setSecond(this.password);
        CarriageRequests.login(callback, asReceiver(), credentials);
    }

}
