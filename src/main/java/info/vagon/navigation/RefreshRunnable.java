/*
 * Passed as runAfter to every animate call; running it broadcasts onPostNavigate to the
 * controller's listeners.
 */
package info.vagon.navigation;

final class RefreshRunnable implements Runnable {

    final NavigationController controller;

    RefreshRunnable(NavigationController navigationController) {
        this.controller = navigationController;
    }

    public final void run() {
        controller.dispatcher.notifyObservers(new PostNavigateNotifier(controller));
    }

}
