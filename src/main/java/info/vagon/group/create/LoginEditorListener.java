/*
 * Lets the keyboard submit the login form, reading both fields in the same way as
 * LoginClickListener.
 */
package info.vagon.group.create;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import info.vagon.R;

final class LoginEditorListener implements TextView.OnEditorActionListener {
    private final LoginView loginView;

    LoginEditorListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Submits on the SEARCH or DONE action, or on a hardware ENTER key-down. event can be null
        // for IME actions, so it is checked before use, and the key-up of the same press does not
        // submit a second time.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
            || event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                loginView.presenter.login(
                        ((EditText) loginView.view.findViewById(R.id.view_login_login_edittext)).getText().toString(),
                        ((EditText) loginView.view.findViewById(R.id.view_login_password_edittext)).getText().toString()
                );
            // Returning true marks the action as handled; all other actions return false and keep
            // their default handling.
            return true;
        }

        return false;
    }
}
