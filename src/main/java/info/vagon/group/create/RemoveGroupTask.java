package info.vagon.group.create;

import info.vagon.http.CallbackBase;

/**
 * Goes back to the group list, which removes the group as a long press there does: all its
 * carriages are loaded, not only the pages shown, and deleted.
 */
final class RemoveGroupTask extends CallbackBase {
    private final TruckListScreen screen;

    RemoveGroupTask(TruckListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent() {
        // Popped first, so current() below returns the group list, not this truck list.
        screen.navigation.pop();
        // The truck list is only opened from the group list, so that is the screen below it.
        GroupListScreen list = (GroupListScreen) screen.navigation.current();
        // The same listener a long press in the group list would make, so both ways delete by one
        // path.
        new GroupLoadTask(new DeleteGroupClickListener(list, screen.group), screen.group).onEvent();
    }
}
