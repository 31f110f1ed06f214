/*
 * Checks the settings tab and the navigation around it. This covers the user line, logout with its
 * confirmation, the regions and tracking types a login allows or denies, switching tabs, the back
 * key's two-press exit, and the overlay and keyboard during a screen change. openSettings() signs
 * in, waits for the group list and only then taps the settings tab. After a tab switch or a
 * logout, the navigation stack is expected to have nothing to go back to.
 */
package info.vagon.group.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import info.vagon.AppHarness;
import info.vagon.R;
import info.vagon.navigation.NavigationController;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppHarness {

    private SettingsScreen openSettings(String login, String password) {
        login(login, password);
        screen(GroupListScreen.class);
        view(R.id.tabbar_button_settings).performClick();
        return screen(SettingsScreen.class);
    }

    @Test
    public void settingsShowTheUserAndLogOut() {
        openSettings("demo", "demo123");
        assertTrue(view(R.id.tabbar_button_settings).isSelected());
        // texts() joins the texts of a view with line breaks, so contains() checks that the user
        // line and the version line come together and in this order.
        assertTrue(texts(current().getViewProvider().getView()).contains("Signed in as demo\nVersion 1.0\n"));

        // On this screen the right logo bar button asks to log out; on the group list the same
        // button id opens the create screen.
        view(R.id.logo_bar_right_btn).performClick();
        assertEquals(activity.getString(R.string.view_settings_logout_alert), message());
        press(DialogInterface.BUTTON_NEGATIVE);
        // Answering no keeps the settings screen current.
        assertTrue(current() instanceof SettingsScreen);
        view(R.id.logo_bar_right_btn).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        screen(LoginScreen.class);
        // After logout nothing is left on the stack, so back cannot return to the signed-in
        // screens.
        assertFalse(NavigationController.getInstance().canGoBack());
    }

    @Test
    public void eachRegionAndTypeIsAllowedOrDeniedAsTheLoginSays() {
        openSettings("limited", "limited1");
        // Each label is followed by its state, in the container's order. With the limited login,
        // CIS and Trip plus tracking are denied and the other six are allowed.
        assertEquals("Ukraine\nallowed\nUkraine, by road\nallowed\nCIS\ndenied\n"
                        + "Permanent tracking\nallowed\nOne-time tracking\nallowed\nTrip tracking\nallowed\n"
                        + "Trip plus tracking\ndenied\nView only\nallowed\n",
                texts(view(R.id.settings_permissions_container)));
    }

    @Test
    public void theTabsOpenTheirScreens() {
        openSettings("demo", "demo123");
        view(R.id.tabbar_button_search).performClick();
        screen(SearchScreen.class);
        assertTrue(view(R.id.tabbar_button_search).isSelected());
        // Only the tab of the current screen is selected.
        assertFalse(view(R.id.tabbar_button_categories).isSelected());
        view(R.id.tabbar_button_categories).performClick();
        screen(GroupListScreen.class);
        assertTrue(view(R.id.tabbar_button_categories).isSelected());
        // Tabs replace screens rather than stacking them: even after going from settings to search
        // to categories, back has nothing to return to.
        assertFalse(NavigationController.getInstance().canGoBack());
    }

    @Test
    public void backGoesBackThenAsksTwiceBeforeClosing() {
        login("demo", "demo123");
        GroupListScreen groups = screen(GroupListScreen.class);
        // onChildClick is called directly for section 0, child 1 (Coal), so the first back has a
        // truck list to leave.
        groups.onChildClick(null, null, 0, 1, 0);
        screen(TruckListScreen.class);
        activity.onBackPressed();
        screen(GroupListScreen.class);

        // At the root, the first back only shows a toast and keeps the activity open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 3100 ms is past the time the first press leaves for a second one, while the 2000 ms used
        // below is still within it, so that window lies between 2000 and 3100 ms.
        idle(3100);
        // the time is up: the next back asks again
        ShadowToast.reset();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        idle(2000);
        activity.onBackPressed();
        // A second back inside the window finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOverlayCoversAScreenChangeAndTheKeyboardHides() {
        login("demo", "demo123");
        screen(GroupListScreen.class);
        View overlay = activity.findViewById(R.id.main_overlay);
        // The overlay from the change to the group list must clear first, so the VISIBLE check
        // below can only come from the tab click.
        waitUntil("overlay gone", () -> overlay.getVisibility() == View.GONE);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is opened on the groups list, and Robolectric's shadow reports it as
        // visible.
        keyboard.showSoftInput(view(R.id.view_groups_list), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        view(R.id.tabbar_button_search).performClick();
        // Straight after the tab click, the overlay covers the change and the keyboard is already
        // hidden; after that the overlay goes away again.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        waitUntil("overlay gone", () -> overlay.getVisibility() == View.GONE);
    }
}
