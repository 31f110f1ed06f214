/*
 * Inflates the login layout and attaches two listeners that send both fields to the presenter: one
 * on the password field's keyboard action and one on the enter button.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.EditText;

import info.vagon.R;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;

/**
 * представление входа пользователя в систему
 *
*/
public final class LoginView implements ViewProvider {

    /**
     * presenter and view are package-visible because both listeners read the fields through view
     * and call presenter.
     */
    LoginPresenter presenter;
    private UiHelper uiHelper = UiHelper.getInstance();
    View view;

    public LoginView(LoginPresenter presenter) {
        this.presenter = presenter;
        view = uiHelper.inflate(R.layout.view_screen_login);

        // listen for pressing "Enter" in password field
        EditText passwordEdit = (EditText) view.findViewById(R.id.view_login_password_edittext);
        passwordEdit.setOnEditorActionListener(new LoginEditorListener(this));

        // listen for clicking the "Enter" button
        View enterButton = view.findViewById(R.id.view_login_enter_button);
        enterButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public View getView() {
        return view;
    }

}
