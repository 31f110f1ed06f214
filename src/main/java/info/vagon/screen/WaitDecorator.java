package info.vagon.screen;

import android.view.View;
import android.view.ViewGroup;

import info.vagon.R;
import info.vagon.platform.UiHelper;
import info.vagon.navigation.ScreenSwitcher;

/**
 * Wraps a screen transition into a frame holding the new screen
 * and a wait view
 */
public final class WaitDecorator implements ScreenSwitcher {

    /**
     * Wrapped transition
     */
    private ScreenSwitcher inner;

    //proxy fields
    private ViewGroup payload;
    /**
     * Static, so the last wait frame inflated by any decorator instance is the one held.
     */
    private static View waitView;

    /**
     * Creates decorator instance
     * @param inner wrapped transition animator
     */
    public WaitDecorator(ScreenSwitcher inner) {
        this.inner = inner;
    }

    /**
     * Puts the destination into the wait frame and lets the wrapped
     * transition show it; the previous payload is cleared when it is done.
     */
    @Override
    public void animate(View destination, Runnable runAfter, boolean back) {
        ViewGroup container = (ViewGroup) UiHelper.getInstance().inflate(R.layout.decorator_frame_wait);
        // The previous payload is emptied before the new frame is built. Its frame itself is only
        // cleared after the transition ends.
        ViewGroup oldDestination = payload;
        if (oldDestination != null) {
            oldDestination.removeAllViews();
        }

        payload = (ViewGroup) container.findViewById(R.id.payload_frame);
        waitView = container.findViewById(R.id.wait_frame);
        payload.addView(destination);
        // start animation
        Runnable decorated = new CleanupRunnable(this, oldDestination, runAfter);
        inner.animate(container, decorated, back);
    }
}
