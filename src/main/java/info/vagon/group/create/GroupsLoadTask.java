/*
 * Fetches the user's groups; on reply it hides the progress dialog that callers show before
 * onEvent and hands the list to the screen, which rebuilds its sections.
 */
package info.vagon.group.create;

import info.vagon.carriage.api.CarriageRequests;
import info.vagon.dialogs.DialogUtils;
import info.vagon.http.CallbackBase;
import info.vagon.platform.Listener;

import java.util.List;

/**
 * Loads the user's groups into the group list.
 */
final class GroupsLoadTask extends CallbackBase implements Listener {
    private final GroupListScreen screen;

    GroupsLoadTask(GroupListScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onEvent() {
        CarriageRequests.loadGroups(this, asReceiver());
    }

    @Override
    public void onNotify(Object object) {
        DialogUtils.hideProgress();
        screen.showGroups((List) object);
    }
}
