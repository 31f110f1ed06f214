/*
 * Drives the signed-in group list, an expandable list whose sections are list groups and whose
 * children are the user's groups and per-section subtotal rows. The shownList() and row() helpers
 * turn the list into text and find on-screen rows. With them the tests check what is drawn, that a
 * recycled row is reset, what taps and long presses do, and how a failed load or delete is
 * reported. Each test signs in with login() and gets GroupListScreen from screen() before working
 * on the list. The click and long-press tests then use row views that row() has first scrolled
 * into view.
 */
package info.vagon.group.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import info.vagon.AppHarness;
import info.vagon.R;
import info.vagon.model.Group;
import info.vagon.model.Parcel;

import org.junit.Test;

public class GroupListTest extends AppHarness {

    private ExpandableListView list() {
        return (ExpandableListView) view(R.id.view_groups_list);
    }

    /**
     * The row of a group in the list, its sections all open.
     */
    private View row(int section, int child) {
        // Every section is expanded first, so the child has a flat position and the children of
        // earlier sections are counted in it.
        ExpandableListView list = list();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            list.expandGroup(i);
        }
        idle(10);
        // This maps a packed position to a flat one. For example, with section 0 open, child 1 of
        // section 0 is flat position 2: the section header is at 0 and child 0 is at 1.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(section, child));
        // setSelection scrolls the row into view. ListView keeps views only for visible rows, so
        // the flat position is turned into a child index by subtracting the first visible
        // position.
        list.setSelection(position);
        idle(10);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * What the list draws, section by section, all open.
     */
    private String shownList() {
        // Views are built straight from the adapter with a null convertView rather than read from
        // the ListView. This includes rows that are off screen and carries no recycled state;
        // section headers are asked for as expanded.
        ExpandableListAdapter adapter = list().getExpandableListAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            out.append(texts(adapter.getGroupView(i, true, null, list())));
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                out.append(texts(adapter.getChildView(i, j, false, null, list())));
            }
        }
        return out.toString();
    }

    @Test
    public void theGroupsShowInSectionsAndOpenTheirTrucks() {
        login("demo", "demo123");
        screen(GroupListScreen.class);
        // Section 0 shows Permanent, Coal and Watch, and its hidden subtotal at child 2 adds no
        // line. So child 1 is Coal and child 3 is Watch, the indexes the other tests use.
        assertEquals("Ukraine (2/14)\nPermanent (1/12)\nCoal (12)\nWatch (2)\n"
                + "Ukraine, by road (1/3)\nTrip (1/3)\nGrain (3)\nCIS (1/2)\nOne-time (1/2)\nOre (2)\n", shownList());
        // the view-only subtotal is there but hidden
        assertEquals(View.GONE, row(0, 2).getVisibility());

        View coal = row(0, 1);
        // The Coal row reads 12, but the group handed to the truck list holds 10 trucks;
        // TruckListTest shows the remaining two coming as a second page.
        list().performItemClick(coal, list().getPositionForView(coal), 0);
        TruckListScreen trucks = screen(TruckListScreen.class);
        assertEquals("Coal", trucks.getGroup().getName());
        assertEquals(10, trucks.getGroup().getTrucks().size());
    }

    @Test
    public void aRowReusedFromAHiddenSubtotalShows() {
        login("demo", "demo123");
        screen(GroupListScreen.class);
        ExpandableListAdapter adapter = list().getExpandableListAdapter();
        // Built with no convertView, the subtotal row comes back GONE. It is then passed as
        // convertView for Watch, so the adapter must make the row VISIBLE again and replace its
        // text.
        View hidden = adapter.getChildView(0, 2, false, null, list());
        assertEquals(View.GONE, hidden.getVisibility());
        View watch = adapter.getChildView(0, 3, false, hidden, list());
        assertEquals(View.VISIBLE, watch.getVisibility());
        assertEquals("Watch (2)\n", texts(watch));
    }

    @Test
    public void theListIsEmptyWithoutGroupsAndShowsAFailedRequest() {
        login("empty", "empty1");
        screen(GroupListScreen.class);
        // The empty account gives no sections at all, not empty ones.
        assertEquals(0, list().getExpandableListAdapter().getGroupCount());

        // GroupListScreen.invalidate() is called before the categories tab is tapped, so the load
        // that tap starts meets the stopped server and reports error_connection.
        server.stop(0);
        GroupListScreen.invalidate();
        view(R.id.tabbar_button_categories).performClick();
        assertEquals(activity.getString(R.string.error_connection), message());
    }

    @Test
    public void aLongPressRemovesTheGroupOnYesOnly() {
        login("demo", "demo123");
        screen(GroupListScreen.class);
        View watch = row(0, 3);
        // Position and id are 0 in every call. Because the answer differs between Watch and row(0,
        // 0), the listener decides from the view it is given.
        assertTrue(list().getOnItemLongClickListener().onItemLongClick(list(), watch, 0, 0));
        assertEquals(activity.getString(R.string.view_group_confirm_remove), message());
        // Answering no leaves Watch in the list.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shownList().contains("Watch (2)"));

        assertTrue(list().getOnItemLongClickListener().onItemLongClick(list(), row(0, 3), 0, 0));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.view_group_remove_successfully), message());
        // Confirming reloads the list, and waitUntil polls until Watch is gone. The section title
        // then reads 1/12 instead of 2/14: the first number falls by one and the second by Watch's
        // 2 trucks.
        waitUntil("the list reloaded", () -> !shownList().contains("Watch"));
        assertTrue(shownList().startsWith("Ukraine (1/12)\nPermanent (1/12)\nCoal (12)\nUkraine, by road"));

        // section titles and subtotal rows are not groups
        assertFalse(list().getOnItemLongClickListener().onItemLongClick(list(), row(0, 0), 0, 0));
    }

    @Test
    public void aDeleteThatFailsSaysSoAndKeepsTheList() {
        login("demo", "demo123");
        GroupListScreen screen = screen(GroupListScreen.class);
        String before = shownList();
        // The group is built by hand, with id 9 and one carriage, and passed straight to the
        // static removeGroup, skipping the long press and dialog. The list text is captured first
        // so the last assertion shows that the failed delete left every row as it was.
        Group watch = new Group();
        watch.setId(9);
        Parcel stranger = new Parcel();
        stranger.setNumber(65000010L);
        watch.getTrucks().add(stranger);
        GroupListScreen.removeGroup(screen, watch);
        assertEquals(activity.getString(R.string.view_group_remove_fail), message());
        assertEquals(before, shownList());
    }

    @Test
    public void thePlusButtonOpensTheCreateScreen() {
        login("demo", "demo123");
        screen(GroupListScreen.class);
        view(R.id.logo_bar_right_btn).performClick();
        screen(GroupCreateScreen.class);
    }
}
