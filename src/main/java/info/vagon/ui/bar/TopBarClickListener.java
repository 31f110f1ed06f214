/*
 * Click listener for a top-bar button; each click runs the Runnable passed to TopBar.addButton.
 */
package info.vagon.ui.bar;

import android.view.View;

final class TopBarClickListener implements View.OnClickListener {
    final TopBar owner;
    private final Runnable action;

    TopBarClickListener(TopBar owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.run();
    }
}
