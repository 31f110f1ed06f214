/*
 * Exercises the truck list of one group. The list has a header row with the group's name and
 * remove button, a row per loaded carriage, and a load-more row for the next page. The tests also
 * add a number through the plus dialog, remove one truck or the whole group, and check that
 * recycled rows are reset. open() signs in and calls onChildClick on the group list directly, so a
 * test picks a group by section and child index. (0, 1) is Coal and (0, 3) is Watch, as
 * GroupListTest shows; (1, 1) holds 3 trucks and (2, 1) holds 2. The header shifts every truck
 * down one position, so counts are written as 1 + trucks.
 */
package info.vagon.group.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import info.vagon.AppHarness;
import info.vagon.R;
import info.vagon.model.Parcel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class TruckListTest extends AppHarness {

    /**
     * Signs in and opens a group from the group list, as a tap there does.
     */
    private TruckListScreen open(String login, String password, int section, int child) {
        login(login, password);
        GroupListScreen groups = screen(GroupListScreen.class);
        // The parent and view are null; the screen needs only the section and child indexes.
        groups.onChildClick(null, null, section, child, 0);
        return screen(TruckListScreen.class);
    }

    private static ListView list() {
        return (ListView) view(R.id.view_trucks_list);
    }

    private static String row(int position) {
        ListAdapter adapter = list().getAdapter();
        return texts(adapter.getView(position, null, list()));
    }

    private static void longPress(int position) {
        // A null view is passed, so unlike the group list's listener, this one must work from the
        // position alone.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, position, 0);
    }

    @Test
    public void theTrucksShowPageByPageAndOpen() {
        TruckListScreen screen = open("demo", "demo123", 0, 1);
        // Row 0 is the header: the group name and the remove button's text.
        assertEquals("Coal\nRemove group\n", row(0));
        assertEquals("60123452\n2026-12-08 06:10:00\nKryvyi Rih\nArrival\n161005\nKryvyi Rih\nIndex: 4870-210-4550\n", row(1));
        // Coal has 12 trucks but the first page holds 10: the header, 10 trucks and a load-more
        // row make 12 positions, with the load-more row at 11.
        assertEquals(1 + 10 + 1, list().getAdapter().getCount());
        // the load-more row holds no truck to remove
        longPress(11);
        assertEquals(activity.getString(R.string.view_truck_list_load_more) + "\n", row(11));

        // The test does nothing more after row 11 is built, yet the group grows to 12 trucks, and
        // it is still 12 after the pause. With every truck loaded, the load-more row is gone,
        // leaving 1 + 12 positions with the last truck at 12.
        waitUntil("the second page", () -> screen.getGroup().getTrucks().size() == 12);
        idle(500);
        assertEquals(12, screen.getGroup().getTrucks().size());
        assertEquals(1 + 12, list().getAdapter().getCount());
        assertEquals("60123569", row(12).split("\n")[0]);

        // Position 3 is the third truck, because the header takes position 0.
        list().performItemClick(null, 3, 0);
        screen(TruckScreen.class);
        assertEquals("Carriage 60123478", ((android.widget.TextView) view(R.id.view_truck_name)).getText().toString());
    }

    @Test
    public void thePlusButtonAddsANumberAndTheListReloadsWithIt() {
        open("demo", "demo123", 2, 1);
        view(R.id.logo_bar_right_btn).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.view_truck_add_title), shadowOf(input).getTitle().toString());
        ((EditText) shadowOf(input).getView()).setText("66000010");
        // 66000010 gets the validation toast rather than a server answer. 65000010, tried next,
        // differs only in its second digit and is added.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.error_group_create_validation_fail), ShadowToast.getTextOfLatestToast());

        view(R.id.logo_bar_right_btn).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("65000010");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.view_truck_add_successfully), message());
        // The success message is a dialog too; closing it leads to the reloaded list, which has 3
        // trucks with the new one last, at position 3.
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the reloaded list", () -> current() instanceof TruckListScreen && list().getAdapter().getCount() == 1 + 3);
        assertEquals("65000010", row(3).split("\n")[0]);
        // Back from the reloaded list still leads to the group list.
        activity.onBackPressed();
        screen(GroupListScreen.class);
    }

    @Test
    public void aNumberAlreadyInTheGroupIsNotAdded() {
        open("demo", "demo123", 2, 1);
        view(R.id.logo_bar_right_btn).performClick();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("67890103");
        press(DialogInterface.BUTTON_POSITIVE);
        // 67890103 is already one of this group's 2 trucks, so the add fails and, once the message
        // is closed, the count stays at 1 + 2.
        assertEquals(activity.getString(R.string.view_truck_add_fail), message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1 + 2, list().getAdapter().getCount());
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnCarriage() {
        TruckListScreen screen = open("demo", "demo123", 2, 1);
        // A carriage with only a number is appended. It lands at position 3, after the header and
        // the group's 2 trucks, and the adapter shows it without a reload.
        Parcel empty = new Parcel();
        empty.setNumber(64000029L);
        screen.getGroup().getTrucks().add(empty);
        android.view.View row = list().getAdapter().getView(3, null, list());
        assertEquals(View.GONE, row.findViewById(R.id.cell_truck_cargo_code).getVisibility());
        // Reusing that row for a full carriage checks that the cargo code is shown again. Reusing
        // it once more for position 3 checks that the date is cleared, not left over from position
        // 1.
        row = list().getAdapter().getView(1, row, list());
        assertEquals(View.VISIBLE, row.findViewById(R.id.cell_truck_cargo_code).getVisibility());
        // a carriage with no operation yet has no date
        row = list().getAdapter().getView(3, row, list());
        assertEquals("", ((android.widget.TextView) row.findViewById(R.id.cell_truck_date)).getText().toString());
    }

    @Test
    public void aLongPressRemovesOneTruck() {
        open("demo", "demo123", 1, 1);
        longPress(1);
        // Answering no keeps the truck at position 1.
        assertEquals(activity.getString(R.string.view_truck_confirm_remove_1), message());
        press(DialogInterface.BUTTON_NEGATIVE);
        longPress(2);
        // Yes removes the middle truck of 3, at position 2; the first and last stay, now at
        // positions 1 and 2.
        press(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the row gone", () -> list().getAdapter().getCount() == 1 + 2);
        assertEquals("52031101", row(1).split("\n")[0]);
        assertEquals("52031127", row(2).split("\n")[0]);
    }

    @Test
    public void aViewOnlyGroupAsksTheOtherQuestion() {
        open("demo", "demo123", 0, 3);
        longPress(1);
        // The view-only Watch group gets view_truck_confirm_remove_2 instead of _1.
        assertEquals(activity.getString(R.string.view_truck_confirm_remove_2), message());
    }

    @Test
    public void removingTheGroupDeletesAllItsTrucksAndGoesBack() {
        open("demo", "demo123", 0, 1);
        // A header view is built with a null convertView and its remove button is clicked.
        // Confirming deletes the group, shows the success message and returns to the group list.
        list().getAdapter().getView(0, null, list()).findViewById(R.id.cell_truck_list_header_remove).performClick();
        assertEquals(activity.getString(R.string.view_group_confirm_remove), message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.view_group_remove_successfully), message());
        GroupListScreen groups = screen(GroupListScreen.class);
        // After the reload, section 0 goes from 4 children to 2 and Watch becomes child 1;
        // waitUntil polls the adapter because the reload ends after the screen change.
        waitUntil("Coal gone", () -> groups.getGroupAdapter().getChildrenCount(0) == 2);
        assertEquals("Watch", ((info.vagon.model.Group) groups.getGroupAdapter().getChild(0, 1)).getName());
    }

    /**
     * Delegates to Robolectric so that the shadowOf(input) calls in this class get a
     * ShadowAlertDialog without a static import.
     */
    private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }
}
