/*
 * Acts as LazyStream's error receiver and sends fetch failures through ApiRequest.deliver, which
 * logs them and maps a 204 reply.
 */
package info.vagon.http;

import info.vagon.platform.Listener;

final class DeliverListener implements Listener {

	final RequestExecutor owner;

	DeliverListener(RequestExecutor owner) {
		this.owner = owner;
	}

	@Override
	public final void onNotify(Object argument) {
		ExchangeError error = (ExchangeError) argument;
		this.owner.request.deliver(error);
	}
}
