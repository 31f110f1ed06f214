/*
 * Calls onPostNavigate on the observer it receives; RefreshRunnable sends one through the
 * controller's ObserverList when a switcher runs its callback.
 */
package info.vagon.navigation;

import info.vagon.platform.Consumer;

final class PostNavigateNotifier implements Consumer {
    final NavigationController controller;

    PostNavigateNotifier(NavigationController navigationController) {
        this.controller = navigationController;
    }

    public final void accept(Object observer) {
        NavigationListener listener = (NavigationListener) observer;
        listener.onPostNavigate();
    }

}
