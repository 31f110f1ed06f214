package info.vagon.navigation;

import info.vagon.platform.Consumer;

/**
 * Used on push: calls onForward with the whole stack and the screen being shown.
 */
final class ForwardNotifier implements Consumer {

    private final NavigableScreen screen;
    final NavigationController controller;

    ForwardNotifier(NavigationController navigationController, NavigableScreen screen) {
        this.controller = navigationController;
        this.screen = screen;
    }

    public final void accept(Object observer) {
        NavigationListener listener = (NavigationListener) observer;
        listener.onForward(controller.screens, screen);
    }

}
