/*
 * Covers signing in through the login screen against the rail service. The cases are a good login
 * sent by the keyboard action, a refusal for an empty or a wrong password, and a server that has
 * been stopped. Each case checks the message shown, whether the app stayed on LoginScreen, and
 * what the GroupCreateOptions singleton holds.
 */
package info.vagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.group.GroupCreateOptions;
import info.vagon.group.create.GroupListScreen;
import info.vagon.group.create.LoginScreen;

import org.junit.Test;

public class LoginTest extends AppHarness {

    @Test
    public void theKeyboardActionSignsInAndShowsTheGroups() {
        idle(2100);
        screen(LoginScreen.class);
        type(R.id.view_login_login_edittext, "demo");
        type(R.id.view_login_password_edittext, "demo123");
        ((EditText) view(R.id.view_login_password_edittext)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // This is checked before any idling, while the request is still out, so the progress
        // dialog is up.
        assertTrue(progressShowing());

        screen(GroupListScreen.class);
        assertTrue(view(R.id.tabbar_button_categories).isSelected());
        assertFalse(view(R.id.tabbar_button_settings).isSelected());
        GroupCreateOptions options = GroupCreateOptions.getInstance();
        assertEquals("demo", options.getLogin());
        assertEquals(32, options.getSessionId().length());
        assertTrue(options.isComplete());
    }

    @Test
    public void whatTheServerRefusesKeepsTheLoginScreen() {
        // an empty field: nothing is sent
        login("demo", "");
        // The empty password is refused with the app's own text, not the server's.
        assertEquals(activity.getString(R.string.view_login_invalid_credentials), message());
        assertTrue(current() instanceof LoginScreen);

        // a wrong password: the server's text
        type(R.id.view_login_password_edittext, "wrong");
        view(R.id.view_login_enter_button).performClick();
        assertEquals("wrong login or password", message());
        assertTrue(current() instanceof LoginScreen);
        // A refusal leaves no session id behind.
        assertEquals(null, GroupCreateOptions.getInstance().getSessionId());
    }

    @Test
    public void aServerThatDoesNotAnswerShowsTheConnectionError() {
        // Stopping the server before the login makes the connection fail.
        server.stop(0);
        login("demo", "demo123");
        assertEquals(activity.getString(R.string.error_connection), message());
        assertFalse(progressShowing());
        assertTrue(current() instanceof LoginScreen);
    }
}
