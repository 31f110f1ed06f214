package info.vagon.platform;

import info.vagon.threading.MainHandler;

/**
 * Called on the UI thread before every request.
 */
public final class Platform {

    /**
     * The HTTP layer posts its results through MainHandler from worker threads; asking for the
     * handler here binds it to the UI thread first.
     */
    public static void init() {
        // Only the effect of the call matters; the returned handler is not kept.
        MainHandler.getHandler();
    }
}
