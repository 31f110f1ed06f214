package info.vagon.http;

import info.vagon.platform.Listener;

public abstract class CallbackBase {

	public abstract void onEvent();

	/**
	 * Returns a listener that hides the progress dialog and shows a connection error.
	 */
	protected final Listener asReceiver() {
		// Each call returns a new listener that ignores its argument.
		return new DialogErrorListener(this);
	}
}
