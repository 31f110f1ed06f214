/*
 * The controller calls it with the incoming screen's view, a RefreshRunnable and reverse false.
 */
package info.vagon.navigation;

import android.view.View;

public interface ScreenSwitcher {
    void animate(View view, Runnable runAfter, boolean reverse);
}
