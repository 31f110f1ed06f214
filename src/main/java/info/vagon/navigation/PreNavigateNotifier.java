/*
 * Calls onPreNavigate on the observer it receives; the controller sends one right after the
 * incoming screen's onEnter and before the switcher animates.
 */
package info.vagon.navigation;

import info.vagon.platform.Consumer;

final class PreNavigateNotifier implements Consumer {

    final NavigationController controller;

    PreNavigateNotifier(NavigationController navigationController) {
        this.controller = navigationController;
    }

    public final void accept(Object observer) {
        NavigationListener listener = (NavigationListener) observer;
        listener.onPreNavigate();
    }
}
