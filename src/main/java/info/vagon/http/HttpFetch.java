/*
 * Runs one HTTP exchange in the background and hands its outcome to a FetchSession on the main
 * thread. The constructor queues StartFetchTask on the shared executor; that task stores the
 * client, request and body here as it gets them, then calls onResponse, setResult or setError. The
 * first setResult or setError posts a single FinishFetchTask, whose deliver passes the outcome on
 * unless cancel came first. cancel and the stage checks in StartFetchTask share this object's
 * monitor.
 */
package info.vagon.http;

import info.vagon.threading.MainHandler;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

public final class HttpFetch {

	FetchSession listener;

	ExchangeParams params;

	InputStream body;

	HttpClient client;

	HttpRequestBase request;

	boolean cancelled;

	int offset;

	/**
	 * Shared by every fetch; each constructor takes the next value as its id, the first being 1.
	 */
	private static int counter = 0;

	private boolean started;

	private HttpResponseStream result;

	private Integer id;

	private ExchangeError error;

	public HttpFetch(FetchSession listener, ExchangeParams params, int offset) {
		this.listener = listener;
		this.params = params;
		counter++;
		this.id = counter;
		this.offset = offset;
		HttpRequests.getExecutor().execute(new StartFetchTask(this));
	}

	synchronized void setError(ExchangeError error) {
		this.error = error;
		scheduleDelivery();
	}

	synchronized void setResult(HttpResponseStream result) {
		this.result = result;
		scheduleDelivery();
	}

	// We send the response backt so that we can extract the content length early on !

	synchronized void onResponse(HttpResponse response) {
		if (!cancelled) {
			// Posted before any result from the same thread, so on the main thread the content
			// length is recorded before FinishFetchTask delivers.
			MainHandler.getHandler().post(new DeliverResponseTask(this, response));
		}
	}

	private synchronized void releaseResources() {
		if (this.client != null) {
			this.client.getConnectionManager().shutdown();
			this.client = null;
		}
		if (this.body != null) {
			try {
				this.body.close();
			} catch (IOException e) {
			}
			this.body = null;
		}
		if (this.request != null) {
			this.request.abort();
			this.request = null;
		}
	}

	private synchronized void scheduleDelivery() {
		// Only the first call posts; a later call just stores its value, and deliver prefers a
		// result over an error when both are set.
		if (!started) {
			started = true;
			MainHandler.getHandler().post(new FinishFetchTask(this));
		}
	}

	final synchronized void deliver() {
		// NB: posted to the ui thread from scheduleDelivery
		if (!cancelled) {
			if (result != null) {
				// Fields are cleared first because deliverResult cancels this fetch, and
				// releaseResources would otherwise close the client, body and request that the
				// returned stream now owns.
				HttpResponseStream returnValue = result;
				this.result = null;
				body = null;
				error = null;
				client = null;
				request = null;
				listener.deliverResult(returnValue);
			} else if (error != null) {
				// Fields stay set, so the cancel that failWith triggers releases them.
				listener.failWith(error);
			} else {
				throw (new IllegalStateException("Handle result called with wrong state."));
			}
		}
	}

	public synchronized void cancel() {
		// Only the first call releases resources; later calls do nothing.
		if (!cancelled) {
			cancelled = true;
			releaseResources();
		}
	}
}
