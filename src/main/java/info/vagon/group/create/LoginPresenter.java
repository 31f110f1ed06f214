package info.vagon.group.create;

/**
 * Интерфейс для входа пользователя в систему по логину и паролю
 *
 */
public interface LoginPresenter {
    /**
     * Receives raw field text; validation is left to the implementation.
     */
    void login(String login, String password);
}
