/*
 * Switches a ViewSwitcher between two tagged frames without animation. Each call moves the new
 * view into the hidden frame, shows it, empties the other frame and runs the end action before
 * returning. Its tags match those ViewSwitchTransition looks for, so both can share one switcher's
 * frames.
 */
package info.vagon.ui.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import info.vagon.navigation.ScreenSwitcher;

/**
 * Реализация механизма перехода между контролами путём просто удаления одного
 * из контролов и добавления другого
 */
public final class FrameSwapTransition implements ScreenSwitcher {

    private ViewSwitcher switcher;
    private ViewGroup fromFrame;
    private ViewGroup toFrame;

    public FrameSwapTransition(ViewSwitcher switcher) {
        this.switcher = switcher;
        fromFrame = new FrameLayout(switcher.getContext());
        fromFrame.setTag("viewSwitcherFromFrameTag");
        toFrame = new FrameLayout(switcher.getContext());
        toFrame.setTag("viewSwitcherToFrameTag");
        // ViewSwitcher accepts at most two children, so the switcher must be empty before this
        // constructor runs.
        this.switcher.addView(toFrame);
        this.switcher.addView(fromFrame);
    }

    @Override
    public final void animate(View toAdd, Runnable onEnd, boolean transition) {
        // A null view does nothing and onEnd is not run.
        if (toAdd != null) {
            // Swapping first makes toFrame the child that showNext displays: with children [A, B]
            // and A shown, v goes into B and showNext moves to B; the next call puts its view in A
            // and showNext wraps back to A.
            ViewGroup tmp = toFrame;
            toFrame = fromFrame;
            fromFrame = tmp;
            toFrame.removeAllViews();
            toFrame.addView(toAdd);
            switcher.showNext();
            fromFrame.removeAllViews();
            if (onEnd != null) {
                onEnd.run();
            }
        }
    }
}
