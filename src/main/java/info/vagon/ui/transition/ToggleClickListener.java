/*
 * Gives ToggleView's view a click listener; registering one makes the view clickable, so taps on
 * it stop there.
 */
package info.vagon.ui.transition;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
    final ToggleView owner;

    ToggleClickListener(ToggleView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
    }
}
