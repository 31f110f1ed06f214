/*
 * Static holder for the screen size and the Application, filled in by init; getContext throws
 * IllegalStateException until init has been given a non-null app.
 */
package info.vagon.platform;

import android.app.Application;
import android.content.Context;

/**
 * Holds platform data set at startup
 */
public final class PlatformInfo {

    private static int screenWidth;

    private static int screenHeight;

    private static Application application;

    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException("PlatformInfo not initialized");
        }
        return application;
    }

    public static void init(int displayWidth, int displayHeight, Application app) {
        screenWidth = displayWidth;
        screenHeight = displayHeight;
        application = app;
    }
}
