/*
 * Drives the form that creates a group. openForm signs in, opens the form from the group list and
 * waits for it; tests then fill the form through its views or call createGroup directly. Spinner
 * position 0 is the prompt, so region 1 is Ukraine, and type 1 is permanent, 3 trip and 5 view
 * only. The checks cover the dialogs in the order they appear, the trucks container that typed
 * numbers move into, how the form follows the chosen type, and what a restricted login is offered.
 */
package info.vagon.group.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import info.vagon.AppHarness;
import info.vagon.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CreateGroupTest extends AppHarness {

    private void openForm(String login, String password) {
        login(login, password);
        screen(GroupListScreen.class);
        // The right button of the logo bar on the group list opens the form.
        view(R.id.logo_bar_right_btn).performClick();
        screen(GroupCreateScreen.class);
    }

    private static void choose(int spinner, int position) {
        ((Spinner) view(spinner)).setSelection(position);
        // The short idle lets the form react to the new selection before the next check.
        idle(10);
    }

    private static String items(int spinner) {
        SpinnerAdapter adapter = ((Spinner) view(spinner)).getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is followed by '|', the last one included.
            out.append(adapter.getItem(i)).append('|');
        }
        return out.toString();
    }

    private static LinearLayout trucks() {
        return (LinearLayout) view(R.id.view_create_group_trucks_container);
    }

    @Test
    public void aNewGroupIsCreatedAndItsTrucksOpen() {
        openForm("demo", "demo123");
        type(R.id.view_create_group_new_name, "Wheat");
        choose(R.id.view_create_group_region, 1);
        choose(R.id.view_create_group_type, 1);
        type(R.id.view_create_group_numbers, "65000010");
        // Each accepted number moves into the trucks container and empties the field, so typing
        // twice gives two rows.
        type(R.id.view_create_group_numbers, "65000028");
        assertEquals(2, trucks().getChildCount());
        assertEquals("", ((android.widget.EditText) view(R.id.view_create_group_numbers)).getText().toString());

        view(R.id.view_create_group_create).performClick();
        // First comes the confirmation, then the success report, each closed with the positive
        // button.
        assertEquals(activity.getString(R.string.view_group_create_confirm), message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.view_group_create_added_successfully), message());
        press(DialogInterface.BUTTON_POSITIVE);

        TruckListScreen screen = screen(TruckListScreen.class);
        assertEquals("Wheat", screen.getGroup().getName());
        assertEquals(2, screen.getGroup().getTrucks().size());
        // Back from the trucks returns to the group list.
        activity.onBackPressed();
        screen(GroupListScreen.class);
    }

    @Test
    public void theFormFollowsTheChosenTypeAndTheTypedNumbers() {
        openForm("demo", "demo123");
        assertEquals("Region…|Ukraine|Ukraine, by road|CIS|", items(R.id.view_create_group_region));
        assertEquals("Tracking type…|Permanent tracking|One-time tracking|Trip tracking|Trip plus tracking|View only|",
                items(R.id.view_create_group_type));

        choose(R.id.view_create_group_type, 3);
        assertEquals(View.VISIBLE, view(R.id.view_create_group_destination_layout).getVisibility());
        assertTrue(view(R.id.view_create_group_region).isEnabled());
        // View only hides the destination and disables the region spinner.
        choose(R.id.view_create_group_type, 5);
        assertEquals(View.GONE, view(R.id.view_create_group_destination_layout).getVisibility());
        assertFalse(view(R.id.view_create_group_region).isEnabled());

        // 66000010 is refused with a toast and adds no row.
        type(R.id.view_create_group_numbers, "66000010");
        assertEquals(activity.getString(R.string.error_group_create_validation_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, trucks().getChildCount());
        type(R.id.view_create_group_numbers, "65000010");
        // The delete button on a row removes that row.
        trucks().getChildAt(0).findViewById(R.id.view_truck_delete).performClick();
        assertEquals(0, trucks().getChildCount());

        view(R.id.view_create_group_create).performClick();
        // View only asks with its own confirmation text, and the negative button leaves the form
        // open.
        assertEquals(activity.getString(R.string.view_group_create_confirm_view_only), message());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(current() instanceof GroupCreateScreen);
    }

    @Test
    public void whatCannotBeSentIsRefusedAndTheReportTellsWhatWasNotAdded() {
        openForm("demo", "demo123");
        GroupCreateScreen form = (GroupCreateScreen) current();
        // createGroup takes the region position before the type position, and a 0 in either gives
        // its own error.
        form.createGroup("Wheat", 1, 0, java.util.Arrays.asList("65000010"), "");
        assertEquals(activity.getString(R.string.error_group_create_no_type), message());
        form.createGroup("Wheat", 0, 1, java.util.Arrays.asList("65000010"), "");
        assertEquals(activity.getString(R.string.error_group_create_no_region), message());

        // a view-only group needs no region; a number typed twice is skipped the second time
        form.createGroup("Look", 0, 5, java.util.Arrays.asList("65000010", "65000010"), "");
        // The report appends the skipped number after the success text, prefixed by
        // truck_add_error.
        assertEquals(activity.getString(R.string.view_group_create_added_successfully) + "\n"
                + activity.getString(R.string.truck_add_error) + "65000010", message());
        press(DialogInterface.BUTTON_POSITIVE);
        screen(TruckListScreen.class);
    }

    @Test
    public void aLoginThatMayNotUseEverythingIsToldSo() {
        openForm("limited", "limited1");
        // The notice lists what the login lacks, with each name followed by ", ", and those items
        // are left out of the spinners.
        assertEquals("Your account does not allow everything.\nRegions: CIS, \nTracking types: Trip plus tracking, ", message());
        assertEquals("Region…|Ukraine|Ukraine, by road|", items(R.id.view_create_group_region));
        assertEquals("Tracking type…|Permanent tracking|One-time tracking|Trip tracking|View only|",
                items(R.id.view_create_group_type));
    }

    @Test
    public void aGroupTheServerRefusesShowsItsText() {
        openForm("demo", "demo123");
        ((GroupCreateScreen) current()).createGroup("Nothing", 1, 1, new java.util.ArrayList<String>(), "");
        assertEquals("no carriages added", message());
        assertTrue(current() instanceof GroupCreateScreen);
    }
}
