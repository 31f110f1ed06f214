/*
 * Passes a fetch's response headers to its FetchSession on the main thread.
 */
package info.vagon.http;

import org.apache.http.HttpResponse;

final class DeliverResponseTask implements Runnable {

	final HttpFetch owner;

	private final HttpResponse response;

	DeliverResponseTask(HttpFetch owner, HttpResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		// Holding the fetch's monitor means a cancel cannot slip in between this check and the
		// call.
		synchronized (this.owner) {
			if (!this.owner.cancelled) {
				this.owner.listener.onResponse(response);
			}
		}
	}
}
