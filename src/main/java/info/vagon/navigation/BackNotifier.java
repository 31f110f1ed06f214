package info.vagon.navigation;

import info.vagon.platform.Consumer;

/**
 * Used on pop: calls onBack with the screen that was removed.
 */
final class BackNotifier implements Consumer {


    private final NavigableScreen screen;

    final NavigationController controller;

    BackNotifier(NavigationController navigationController, NavigableScreen paramNavigableScreen) {
        this.controller = navigationController;
        screen = paramNavigableScreen;
    }

    public final void accept(Object paramObject) {
        NavigationListener localNavigationListener = (NavigationListener) paramObject;
        localNavigationListener.onBack(screen);
    }

}
