package info.vagon.http;

import android.util.Log;

import info.vagon.platform.Listener;
import info.vagon.platform.Refreshable;

// for short you can call it session.
public final class RequestExecutor implements Refreshable {

	private HttpRequests pool;

	ApiRequest request;

	volatile boolean cancelled;

	private Listener receiver = new NoopListener(this);

	LazyStream stream;

	public RequestExecutor(HttpRequests pool, ApiRequest request) {
		this.pool = pool;
		this.request = request;
		Log.i("HttpRequestExecutor", "Target url: " + this.request.getUrl());
		// The method is always 0, a GET with no parameters of its own, and buildHeaders gives the
		// headers.
		ExchangeParams params = new ExchangeParams(this.request.getUrl(), this.request.getMethod(), this.request.getParams(), this
				.request.buildHeaders(), receiver);
		this.stream = new LazyStream(params, new DeliverListener(this));
		// Starts fetching right away from the constructor.
		this.stream.setOnReady(new ShutdownCheckTask(this));
	}

	final Runnable wrapTask(Runnable task) {
		return new CancellableTask(this, task);
	}

	@Override
	public final void refresh() {
		// Not synchronized; cancelled is volatile, so other threads see the write.
		if (!this.cancelled) {
			this.cancelled = true;
			this.stream.close();
		}
	}
}
