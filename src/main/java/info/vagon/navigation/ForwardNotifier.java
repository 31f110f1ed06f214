package info.vagon.navigation;

import info.vagon.platform.Consumer;

/**
 * Used on push: calls onForward with the whole stack and the screen being shown.
 */
final class ForwardNotifier implements Consumer {

    private final NavigableScreen screen;
    final NavigationController controller;

    ForwardNotifier(NavigationController navigationController, NavigableScreen paramNavigableScreen) {
        this.controller = navigationController;
        screen = paramNavigableScreen;
    }

    public final void accept(Object paramObject) {
        NavigationListener localNavigationListener = (NavigationListener) paramObject;
        localNavigationListener.onForward(controller.screens, screen);
    }

}
