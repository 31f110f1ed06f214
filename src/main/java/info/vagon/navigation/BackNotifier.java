package info.vagon.navigation;

import info.vagon.platform.Consumer;

/**
 * Used on pop: calls onBack with the screen that was removed.
 */
final class BackNotifier implements Consumer {


    private final NavigableScreen screen;

    final NavigationController controller;

    BackNotifier(NavigationController navigationController, NavigableScreen screen) {
        this.controller = navigationController;
        this.screen = screen;
    }

    public final void accept(Object observer) {
        NavigationListener listener = (NavigationListener) observer;
        listener.onBack(screen);
    }

}
