package info.vagon.group.create;

/**
 * Top bar plus-button action of the truck list.
 */
final class TruckAddAction implements Runnable {

    private final GroupListView view;

    TruckAddAction(GroupListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The view holds no logic. The controller decides what the plus button does.
        view.controller.addTruck();
    }
}
