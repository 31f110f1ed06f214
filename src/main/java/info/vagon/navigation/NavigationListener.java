/*
 * Controller events: onForward before a push, onBack after a pop, pre and post around each switch.
 */
package info.vagon.navigation;

import java.util.Stack;

public interface NavigationListener {
    void onPreNavigate();

    void onPostNavigate();

    void onBack(NavigableScreen screen);

    void onForward(Stack screens, NavigableScreen next);
}
