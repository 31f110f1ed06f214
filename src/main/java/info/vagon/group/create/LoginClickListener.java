/*
 * Passes the current text of the login and password fields to the presenter when the enter button
 * is clicked. An empty field still reaches LoginScreen.login, which rejects it there.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.EditText;

import info.vagon.R;

final class LoginClickListener implements View.OnClickListener {
    private final LoginView loginView;

    LoginClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View view) {
        loginView.presenter.login(
                ((EditText) loginView.view.findViewById(R.id.view_login_login_edittext)).getText().toString(),
                ((EditText) loginView.view.findViewById(R.id.view_login_password_edittext)).getText().toString()
        );
            
        
    }
}
