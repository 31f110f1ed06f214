/*
 * Ignores the notified value; every notification hides the progress dialog, then shows the
 * connection error.
 */
package info.vagon.http;

import info.vagon.dialogs.DialogUtils;
import info.vagon.platform.Listener;

final class DialogErrorListener implements Listener {

	final CallbackBase owner;

	DialogErrorListener(CallbackBase owner) {
		this.owner = owner;
	}

	@Override
	public final void onNotify(Object argument) {
		DialogUtils.hideProgress();
		DialogUtils.showConnectionError();
	}
}
