/*
 * Screen on the navigation stack: supplies a view and is told when it is entered and left.
 */
package info.vagon.navigation;

public interface NavigableScreen {

    ViewProvider getViewProvider();

    void onEnter();

    void onExit();
}
