/*
 * Watches the fade-out animation of ViewSwitchTransition and, when the outgoing frame finishes
 * fading, runs the stored end action and then empties that frame.
 */
package info.vagon.ui.transition;

import android.view.animation.Animation;

/**
 * Листнер нанимации исчезновения
 */
final class FadeEndListener implements Animation.AnimationListener {
    final ViewSwitchTransition owner;

    FadeEndListener(ViewSwitchTransition owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (owner.onEnd != null) {
            owner.onEnd.run();
        }
        // Runs after onEnd, so the callback still finds the old view attached; fromFrame is the
        // outgoing frame because animate() swapped the frames before starting.
        owner.fromFrame.removeAllViews();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
