/*
 * Keeps the screen history as a stack whose top is the visible screen, and drives every change.
 * push adds a screen, pop removes the top to reveal the one below, refresh replays entry for the
 * top, and reset clears the stack silently. Each change resolves a ScreenSwitcher, calls onEnter
 * on the incoming screen, notifies listeners through one ObserverList, starts the animation with a
 * RefreshRunnable that later broadcasts onPostNavigate, then calls onExit on the outgoing screen.
 * Listeners hear onForward before the stack changes and onBack after it. getInstance lazily
 * creates one shared instance.
 */
package info.vagon.navigation;

import android.util.Log;

import info.vagon.platform.ObserverList;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class NavigationController {

    private static NavigationController instance = null;
    /**
     * Bottom to top; package-visible because ForwardNotifier hands it to listeners.
     */
    Stack screens = new Stack();
    private List guards;
    /**
     * Package-visible so RefreshRunnable can broadcast through it.
     */
    ObserverList dispatcher;
    /**
     * The same instance is passed to every animate call.
     */
    private final Runnable refreshRunnable;
    private static boolean animating;
    private ScreenSwitcher defaultSwitcher;
    /**
     * The switcher most recently resolved by any navigation, returned by getCurrentSwitcher.
     */
    private ScreenSwitcher currentSwitcher;

    public void addListener(NavigationListener listener) {
        this.dispatcher.subscribe(listener);
    }

    public NavigationController() {
        this.guards = new ArrayList();
        this.dispatcher = new ObserverList();
        this.refreshRunnable = new RefreshRunnable(this);
    }

    public static NavigationController getInstance() {
        if (instance == null) {
            instance = new NavigationController();
        }
        return instance;
    }

    public final void push(NavigableScreen nav) {
        pushWithSwitcher(nav, null);
    }

    public final void pushWithSwitcher(NavigableScreen next, ScreenSwitcher sw) {
        animating = false;
        // One blocking guard is enough to cancel the push, before any listener hears of it or the
        // stack changes.
        for (NavigationGuard guard : (List<NavigationGuard>) this.guards) {
            if (guard.blocksNavigation()) {
                return;
            }
        }

        // Read before the push, so prev is the screen being covered, or null on the first push.
        NavigableScreen prev = current();
        // Listeners get the stack without next, so its top is still the screen being left.
        notifyForward(next);
        // If no switcher resolves, the exception comes after onForward was sent and before next is
        // pushed.
        transition(prev, next, resolveSwitcher(sw));
        // The push happens after transition, so during onEnter and the listener calls current()
        // still returns the previous screen.
        this.screens.push(next);
        logScreens("Push forward");
        if (animating) {
            refresh();
        }
    }

    public final void setSwitcher(ScreenSwitcher switcher) {
        this.defaultSwitcher = switcher;
    }

    /**
     * A null argument means the default set through setSwitcher; with neither available it throws.
     */
    private ScreenSwitcher resolveSwitcher(ScreenSwitcher switcher) {
        if (switcher == null) {
            if (defaultSwitcher == null) {
                throw new RuntimeException("No switcher!");
            }
            switcher = defaultSwitcher;
        }
        currentSwitcher = switcher;
        return switcher;
    }

    /**
     * Pops the top screen and pushes it back, exiting it and replaying onEnter and the animation;
     * with an empty stack it does nothing.
     */
    public final void refresh() {
        animating = false;
        // current and popped are the same top screen; on an empty stack both are null and nothing
        // happens.
        NavigableScreen currentScreen = current();
        NavigableScreen nextScreen = popScreen();

        if (currentScreen != null && nextScreen != null) {
            notifyForward(nextScreen);
            // The same screen is left before it is entered again, so it ends entered.
            currentScreen.onExit();
            // prev is null so transition does not call onExit a second time; only the default
            // switcher is used, and if none is set this throws while the screen is off the stack.
            transition(null, nextScreen, resolveSwitcher(null));
            this.screens.push(nextScreen);
            logScreens("Push refresh");
        }
    }

    public final void pop() {
        animating = false;
        // The screen is popped first, so the current() below returns the screen being revealed.
        NavigableScreen current = popScreen();
        NavigableScreen prev = current();

        // Listeners get the removed screen, which is null if the stack was empty, before the check
        // below.
        dispatcher.notifyObservers(new BackNotifier(this, current));

        // Requires two screens, as canGoBack reports; with one, it has already been removed and
        // announced when this throws, leaving the stack empty.
        if (prev == null) {
            throw new IllegalStateException("Doing back while only one controller.");
        }

        // The revealed screen is entered and animated, then the removed one exits; nothing is
        // pushed because the revealed screen never left the stack.
        transition(current, prev, resolveSwitcher(null));
        if (animating) {
            refresh();
        }
    }

    private void notifyForward(NavigableScreen next) {
        dispatcher.notifyObservers(new ForwardNotifier(this, next));
    }

    /**
     * Returns null on an empty stack, where Stack.pop would throw EmptyStackException.
     */
    private NavigableScreen popScreen() {
        if (screens.size() == 0) {
            return null;
        }

        NavigableScreen poppedScreen = (NavigableScreen) screens.pop();

        logScreens("Pop");

        return poppedScreen;
    }

    /**
     * True exactly when pop has a screen to reveal and will not throw.
     */
    public final boolean canGoBack() {
        return screens.size() > 1;
    }

    public final void reset() {
        // No onExit or listener calls are made; the screens are simply dropped.
        screens.clear();

        logScreens("reset");
    }

    private void transition(NavigableScreen prev, NavigableScreen next, ScreenSwitcher switcher) {
        // The incoming screen is entered before the outgoing one exits, so for a moment both are
        // entered.
        next.onEnter();
        dispatcher.notifyObservers(new PreNavigateNotifier(this));

        // next must have a view provider; the switcher gets refreshRunnable as its after-animation
        // callback.
        switcher.animate(next.getViewProvider().getView(), refreshRunnable, false);

        if (prev != null) {
            prev.onExit();
        }

        Log.i("Navigation", "------------------");
        if (prev != null) {
            Log.i("Navigation", "prev = " + prev.getClass().getName());
        }
        if (next != null) {
            Log.i("Navigation", "next =" + next.getClass().getName());
        }
    }

    public final NavigableScreen current() {
        return screens.size() == 0 ? null : (NavigableScreen) screens.peek();
    }

    public final ScreenSwitcher getCurrentSwitcher() {
        return currentSwitcher;
    }

    /**
     * Stack iterates from the bottom, so [Home, Detail] after a push logs "Push forward
     * Home-->Detail-->".
     */
    private void logScreens(String prefix) {
        StringBuilder sb = new StringBuilder(prefix + " ");

        for (NavigableScreen screen : (Stack<NavigableScreen>) screens) {
            String name = screen.getClass().toString();
            // Class.toString gives "class a.b.Home", so cutting after the last dot leaves "Home";
            // nested classes keep Outer$Inner.
            int lastDot = screen.getClass().toString().lastIndexOf(".");
            String strippedName = name.substring(lastDot + 1, name.length());
            sb.append(strippedName).append("-->");
        }

        Log.i("NavigationController", sb.toString());
    }
}
