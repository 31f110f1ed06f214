/*
 * Checks the splash. It shows full screen, and it gives way to LoginScreen between 1950 and 2050
 * ms of the clock after the activity was built. A tap skips it, and the timer does not fire
 * afterwards.
 */
package info.vagon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.WindowManager;

import info.vagon.barcode.BarcodeScreen;
import info.vagon.group.create.LoginScreen;

import org.junit.Test;

public class StartTest extends AppHarness {

    @Test
    public void splashGivesWayToTheLoginScreenAfterTwoSeconds() {
        assertTrue(current() instanceof BarcodeScreen);
        assertTrue(fullscreen());
        // the screen changes' animations move the clock on too
        idle(createdAt + 1950 - SystemClock.uptimeMillis());
        assertTrue(current() instanceof BarcodeScreen);
        // This brings the clock to 2050 ms, past the switch.
        idle(100);
        assertTrue(current() instanceof LoginScreen);
        assertFalse(fullscreen());
        String shown = texts(current().getViewProvider().getView());
        // Both fields are empty, so their hints appear in brackets.
        assertEquals("[Login]\n[Password]\nEnter\n", shown);
    }

    @Test
    public void aTapOnTheSplashSkipsIt() {
        current().getViewProvider().getView().performClick();
        assertTrue(current() instanceof LoginScreen);
        // the timer does not fire later
        idle(3000);
        assertTrue(current() instanceof LoginScreen);
    }

    private boolean fullscreen() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
