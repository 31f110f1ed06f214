/*
 * Forwards a bottom-bar tab click to that tab's Runnable, which pushes the tab's screen; the
 * clicked view is not read.
 */
package info.vagon.ui.bar;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final BottomBar owner;
    private final Runnable action;

    TabClickListener(BottomBar owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        action.run();
    }
}
