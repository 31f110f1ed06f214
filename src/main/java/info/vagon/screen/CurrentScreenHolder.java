package info.vagon.screen;

import info.vagon.navigation.NavigableScreen;
import info.vagon.navigation.NavigationController;
import info.vagon.navigation.NavigationListener;
import info.vagon.dialogs.CountSource;

import java.util.Stack;

/**
 * Remembers the last count source screen navigated to
 */
public final class CurrentScreenHolder implements NavigationListener {

    /**
     * Single instance reference
     */
    private static CurrentScreenHolder instance;

    /**
     * Stays null until a CountSource screen is pushed.
     */
    private CountSource screen;

    /**
     * Accesses single instance reference
     * @return instance of screen holder
     */
    public static CurrentScreenHolder getInstance() {
        if (instance == null) {
            instance = new CurrentScreenHolder();
        }
        return instance;
    }

    @Override
    public void onPreNavigate() {
    }

    @Override
    public void onPostNavigate() {
    }

    @Override
    public void onBack(NavigableScreen screen) {
    }

    /**
     * Stores the CountSource screen being pushed and resets the navigation controller, so that it
     * becomes the only screen. Pushing any other screen changes nothing.
     */
    @Override
    public void onForward(Stack screens, NavigableScreen next) {
        if (next instanceof CountSource) {
            screen = (CountSource) next;
            NavigationController.getInstance().reset();
        }
    }

    public CountSource getScreen() {
        return screen;
    }
}
