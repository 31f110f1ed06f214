/*
 * Watches the shrinkOut animation of ViewSwitchTransition and, when the outgoing frame finishes
 * turning away, runs the stored end action and then empties that frame.
 */
package info.vagon.ui.transition;

import android.view.animation.Animation;

/**
 * Листнер нанимации смены экрана поворотом
 */
final class SlideEndListener implements Animation.AnimationListener {
    final ViewSwitchTransition owner;

    SlideEndListener(ViewSwitchTransition owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        if (owner.onEnd != null) {
            owner.onEnd.run();
        }
        // fromFrame is read when the animation ends, after animate() swapped the frames, so it is
        // the frame that just turned out.
        owner.fromFrame.removeAllViews();
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {
    }

    @Override
    public final void onAnimationStart(Animation anim) {
    }
}
