/*
 * Hides the soft keyboard for the screen being left. On back that is the screen just popped. On
 * forward it is the screen still on top, because the controller sends onForward before pushing the
 * new one. The two navigate hooks do nothing.
 */
package info.vagon.navigation;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import info.vagon.platform.PlatformInfo;

import java.util.Stack;

public final class KeyboardHidingListener implements NavigationListener {

    private static void hideKeyboard(NavigableScreen screen) {
        InputMethodManager imm = (InputMethodManager) PlatformInfo.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A screen without a view provider is skipped; a screen with one must return a non-null
        // view.
        if (screen.getViewProvider() != null) {
            imm.hideSoftInputFromWindow(screen.getViewProvider().getView().getWindowToken(), 0);
        }
    }

    @Override public void onPreNavigate() {
    }

    @Override public void onPostNavigate() {
    }

    @Override public void onBack(NavigableScreen screen) {
        hideKeyboard(screen);
    }

    @Override public void onForward(Stack screens, NavigableScreen next) {
        if (!screens.isEmpty()) {
            NavigableScreen current = (NavigableScreen) screens.lastElement();
            hideKeyboard(current);
        }
    }
}
