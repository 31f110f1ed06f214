/*
 * Lazily creates one shared Handler, bound to the looper of the first caller's thread.
 */
package info.vagon.threading;

import android.os.Handler;

public final class MainHandler {

	private static Handler handler;

	public static Handler getHandler() {
		if (handler == null) {
			handler = new Handler();
		}
		return handler;
	}
}
