package info.vagon.navigation;

import java.util.Stack;

/**
 * Receives callbacks from NavigationController through ObserverList.
 */
public interface NavigationListener {
    void onPreNavigate();

    void onPostNavigate();

    void onShow(NavigableScreen screen);

    void onBack(Stack screens, NavigableScreen backScreen);
}
