/*
 * Shows a view while navigation is in progress and hides it when navigation is done. onPreNavigate
 * sets the view to VISIBLE and onPostNavigate sets it to GONE. Because the constructor gives the
 * view a click listener, the view takes taps while it is shown.
 */
package info.vagon.ui.transition;

import android.view.View;

import info.vagon.navigation.NavigableScreen;
import info.vagon.navigation.NavigationListener;

import java.util.Stack;

public final class ToggleView implements NavigationListener {

    private View view;

    public ToggleView(View view) {
        this.view = view;
        this.view.setOnClickListener(new ToggleClickListener(this));
    }

    @Override
    public final void onBack(NavigableScreen screen) {
    }

    @Override
    public final void onForward(Stack stack, NavigableScreen screen) {
    }

    @Override
    public final void onPreNavigate() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPostNavigate() {
        view.setVisibility(View.GONE);
    }
}
