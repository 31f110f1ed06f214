package info.vagon.http;

import android.util.Log;

import info.vagon.platform.Headers;

import java.io.EOFException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

final class StartFetchTask implements Runnable {

	final HttpFetch owner;

	StartFetchTask(HttpFetch owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		// NB: runs on the executor thread
		final String url = owner.params.getUrl();
		boolean separateRequest = false;

		// Stage: 1 Create Client
		HttpClient client;
		// Cancellation is checked between every blocking stage and the lock is never held during
		// network calls, so cancel stays responsive.
		synchronized (this.owner) {
			if (owner.cancelled) return;
		}
		client = HttpRequests.createClient();
		synchronized (this.owner) {
			// Rechecked after client creation; if cancelled here, the new client is shut down.
			if (owner.cancelled) {
				client.getConnectionManager().shutdown();
				return;
			}
			this.owner.client = client;
		}

		// Stage: 2 Issue the request
		try {

			List headers = owner.params.getHeaders();
			boolean partialRequest = owner.offset > 0;

			// A Range header is added only when the length is known, e.g. offset 100 with length
			// 500 sends "bytes=100-500".
			if (partialRequest && owner.params.getContentLength() >= 0) {
				headers = new ArrayList(headers);
				headers.add(Headers.header("Range", "bytes=" + Integer.toString(owner.offset) + "-"
						+ Integer.toString(owner.params.getContentLength())));
				partialRequest = false;
			}

			// 1. Build requests
			synchronized (this.owner) {
				if (owner.cancelled) return;
			}
			HttpRequestBase request = HttpRequests.buildRequest(owner.params.getMethod(), url, owner.params.getParams(), headers);
			// 2. Store the request and ask the network layer to fetch
			synchronized (this.owner) {
				if (owner.cancelled) return;
				owner.request = request;
			}
			// 3. Issue the request
			HttpResponse response = client.execute(request);
			synchronized (this.owner) {
				if (owner.cancelled) return;
			}
			int code = response.getStatusLine().getStatusCode();
			// Status 400 counts as success and its body is read; 3xx and other errors go to
			// setError.
			if (code < 300 || code == 400) {
				// success
				if (code == HttpStatus.SC_NO_CONTENT) {
					// 204 No Content: the response has no body to read.
					Log.e("StreamConstruction", "Server returned code: " + Integer.toString(HttpStatus.SC_NO_CONTENT));
					// 204 becomes a serverError carrying code 204; ApiRequest.deliver maps it to
					// badResponse.
					owner.setError(ExchangeError.serverError().withCode(HttpStatus.SC_NO_CONTENT));
				} else {
					// 4. Extract headers
					owner.onResponse(response);
					// 5. Extract body
					InputStream newBody = response.getEntity().getContent();
					synchronized (this.owner) {
						if (owner.cancelled) {
							// If cancelled while the entity was opening, the body is closed here
							// since it was never stored for releaseResources.
							newBody.close();
							return;
						}
						owner.body = newBody;
					}
					if (owner.offset > 0 && !partialRequest) {
						// If the server ignored Range and sent no Content-Range, the offset bytes
						// are skipped by hand.
						partialRequest = response.getFirstHeader("Content-Range") == null;
					}
					if (partialRequest) {
						separateRequest = true;
					}
					if (separateRequest) {
						long skip = owner.offset;
						while (skip > 0) {
							// skip may return fewer bytes than asked, or 0; then one byte is read,
							// and a body that ends before the offset is an error.
							long skipped = newBody.skip(skip);
							if (skipped <= 0) {
								if (newBody.read() < 0) throw new EOFException("Body ends before offset " + owner.offset);
								skipped = 1;
							}
							skip -= skipped;
						}
					}
					synchronized (this.owner) {
						HttpResponseStream result = new HttpResponseStream(owner.body, owner.request, owner.client);
						if (!owner.cancelled) {
							owner.setResult(result);
						}
					}
				}
			} else {
				Log.e("StreamConstruction", "Server returned code: " + Integer.toString(code));
				owner.setError(ExchangeError.serverError().withCode(code));
			}
		} catch (Exception ex) {
			// Any failure, including stream errors, is reported as a server error with the
			// exception text.
			owner.setError(ExchangeError.serverError().withMessage(ex.toString()));
		}
	}
}
