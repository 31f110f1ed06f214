/*
 * Receives a FetchSession failure and has the LazyStream close itself and report the
 * ExchangeError.
 */
package info.vagon.http;

import info.vagon.platform.Listener;

final class FailStreamListener implements Listener {

	final LazyStream owner;

	FailStreamListener(LazyStream owner) {
		this.owner = owner;
	}

	@Override
	public final void onNotify(Object argument) {
		ExchangeError error = (ExchangeError) argument;
		owner.failWith(error);
	}
}
