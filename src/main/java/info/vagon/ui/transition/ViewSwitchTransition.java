/*
 * Switches a ViewSwitcher between two tagged frames with an animation, either a crossfade or a
 * two-part rotation. animate() puts the new view into the hidden frame, picks the animation pair
 * and calls showNext. A listener on the outgoing animation then runs the stored end action and
 * empties the old frame. That is why fromFrame and onEnd are shared with the listeners.
 */
package info.vagon.ui.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import info.vagon.R;
import info.vagon.platform.UiHelper;
import info.vagon.navigation.ScreenSwitcher;
import info.vagon.helpers.Rotate3dAnimation;

/**
 * Производит переход между экранами с помощью ViewSwitcher
 */
public final class ViewSwitchTransition implements ScreenSwitcher {

    private ViewSwitcher switcher;
    ViewGroup fromFrame;
    private ViewGroup toFrame;
    Runnable onEnd;
    private AnimationSet growIn;
    private AnimationSet shrinkOut;
    /**
     * Length in ms of each rotation, also used as the delay before growIn starts.
     */
    private final long duration = 300;
    private Animation fadeIn;
    private Animation fadeOut;

    private ViewSwitchTransition(ViewSwitcher switcher) {
        this.switcher = switcher;
        // Reuses frames carrying the tags set by FrameSwapTransition or an earlier instance, so
        // the switcher keeps its two frames instead of gaining more; ViewSwitcher rejects a third
        // child.
        for (int i = 0; i < this.switcher.getChildCount(); i++) {
            View view = this.switcher.getChildAt(i);
            if (view != null && view.getTag() != null) {
                if (view.getTag().equals("viewSwitcherToFrameTag")) {
                    toFrame = (ViewGroup) view;
                }

                if (view.getTag().equals("viewSwitcherFromFrameTag")) {
                    fromFrame = (ViewGroup) view;
                }
            }
        }
        // A frame is created only when missing, in the same order FrameSwapTransition adds them.
        if (toFrame == null) {
            toFrame = new FrameLayout(switcher.getContext());
            toFrame.setTag("viewSwitcherToFrameTag");
            this.switcher.addView(toFrame);
        }
        if (fromFrame == null) {
            fromFrame = new FrameLayout(switcher.getContext());
            fromFrame.setTag("viewSwitcherFromFrameTag");
            this.switcher.addView(fromFrame);
        }
        // Each fade runs once over 800 ms at a linear rate. Only fadeOut gets a listener, so the
        // end of the fade-out drives onEnd.
        fadeIn = new AlphaAnimation(0f, 1f);
        configureFade(fadeIn);

        fadeOut = new AlphaAnimation(1f, 0f);
        configureFade(fadeOut);

        UiHelper helper = UiHelper.getInstance();
        // Turns from 0 to 90 about the screen center; on a 1080x1920 screen the pivot is (540,
        // 960).
        Rotate3dAnimation shrinkAnim = new Rotate3dAnimation(0, 90,
                helper.getScreenWidth()/2.0f, helper.getScreenHeight()/2.0f);
        shrinkAnim.setDuration(duration);
        shrinkAnim.setFillAfter(true);
        shrinkAnim.setInterpolator(new AccelerateInterpolator());
        // Continues from 270 to 360, so the incoming view turns in from the far side and ends
        // facing the user.
        Rotate3dAnimation growAnim = new Rotate3dAnimation(270, 360,
                helper.getScreenWidth()/2.0f, helper.getScreenHeight()/2.0f);
        growAnim.setDuration(duration);
        growAnim.setFillAfter(true);
        growAnim.setInterpolator(new AccelerateInterpolator());

        shrinkOut = new AnimationSet(false);
        shrinkOut.addAnimation(shrinkAnim);
        shrinkOut.addAnimation(AnimationUtils.loadAnimation(UiHelper.getInstance().getAppContext(), R.anim.shrink_to_mid));
        growIn = new AnimationSet(false);
        growIn.addAnimation(growAnim);
        growIn.addAnimation(AnimationUtils.loadAnimation(UiHelper.getInstance().getAppContext(), R.anim.grow_from_mid));
        // Starting growIn 300 ms late lets the outgoing rotation finish first, so the two
        // rotations together take about 600 ms.
        growIn.setStartOffset(duration);

        fadeOut.setAnimationListener(new FadeEndListener(this));
        shrinkOut.setAnimationListener(new SlideEndListener(this));

        configureLinear(growIn);
        configureLinear(shrinkOut);
    }

    public static ViewSwitchTransition create(ViewSwitcher switcher) {
        return new ViewSwitchTransition(switcher);
    }

    private static void configureFade(Animation anim) {
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(0);
        anim.setRepeatMode(Animation.RESTART);
    }

    private static void configureLinear(Animation anim) {
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(0);
        anim.setRepeatMode(Animation.RESTART);
    }

    @Override
    public final void animate(View v, Runnable onEnd, boolean slide) {
        // A null view does nothing and onEnd is not run.
        if (v != null) {
            // Animations are set before showNext, because the switcher applies the ones it holds
            // at that moment.
            if (slide) {
                switcher.setInAnimation(growIn);
                switcher.setOutAnimation(shrinkOut);
            } else {
                switcher.setInAnimation(fadeIn);
                switcher.setOutAnimation(fadeOut);
            }
            // After the swap, toFrame is the child showNext brings up, since the two frames take
            // turns as the shown child.
            ViewGroup tmp = toFrame;
            toFrame = fromFrame;
            fromFrame = tmp;
            // Stored before showNext, so the out-animation's listener runs this caller's callback
            // when it ends.
            this.onEnd = onEnd;
            toFrame.removeAllViews();
            toFrame.addView(v);
            switcher.showNext();
        }
    }
}
