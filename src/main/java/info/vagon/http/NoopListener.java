/*
 * Ignores every notification; RequestExecutor passes it to ExchangeParams as the raw-response
 * listener.
 */
package info.vagon.http;

import info.vagon.platform.Listener;

final class NoopListener implements Listener {

	final RequestExecutor owner;

	NoopListener(RequestExecutor owner) {
		this.owner = owner;
	}

	@Override
	public final void onNotify(Object argument) {}
}
