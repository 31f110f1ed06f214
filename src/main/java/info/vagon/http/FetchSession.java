/*
 * Runs one HttpFetch at a time for an ExchangeParams and passes on its outcome. start replaces any
 * running fetch; a result or failure first releases the fetch, then reaches the receiver or the
 * error receiver. refresh marks the session cancelled, so later start calls do nothing. Response
 * headers go to ExchangeParams so it can record the content length.
 */
package info.vagon.http;

import info.vagon.platform.Listener;
import info.vagon.platform.Refreshable;

import org.apache.http.HttpResponse;

public final class FetchSession implements Refreshable {

	private Listener receiver;

	private Listener errorReceiver;

	private HttpFetch fetch;

	private ExchangeParams params;

	/**
	 * Always 0 here, so each HttpFetch asks for the whole body.
	 */
	private int offset;

	private boolean cancelled;

	public FetchSession(Listener receiver, Listener errorListener, ExchangeParams params) {
		this.params = params;
		this.offset = 0;
		this.receiver = receiver;
		this.errorReceiver = errorListener;
	}

	/**
	 * Cancelling before dropping the fetch stops it from delivering anything later.
	 */
	private synchronized void releaseFetch() {
		if (this.fetch != null) {
			this.fetch.cancel();
			this.fetch = null;
		}
	}

	// Cancellable //
	@Override
	public final synchronized void refresh() {
		cancelled = true;
		releaseFetch();
	}

	final synchronized void failWith(ExchangeError error) {
		releaseFetch();
		this.errorReceiver.onNotify(error);
	}

	final synchronized void deliverResult(HttpResponseStream result) {
		// The fetch has already handed its client, body and request to the result, so releasing it
		// here leaves that stream open.
		releaseFetch();
		this.receiver.onNotify(result);
	}

	final void onResponse(HttpResponse response) {
		params.onResponse(response);
	}

	public final synchronized void start() {
		if (!cancelled) {
			releaseFetch();
			fetch = new HttpFetch(this, this.params, this.offset);
		}
	}
}
