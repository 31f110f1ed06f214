package info.vagon.group.create;

/**
 * Top bar plus-button action; the listener opens the create-group screen.
 */
final class GroupsAddAction implements Runnable {

    private final GroupsScreen screen;

    GroupsAddAction(GroupsScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.listener.addGroup();
    }

}
