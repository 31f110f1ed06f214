/*
 * Wraps a response body and owns the HTTP client and request that produced it, so closing the
 * stream also shuts down the client's connection manager and aborts the request. Each read goes to
 * the body, then throws IOException if the stream was closed meanwhile, and otherwise posts a
 * ReadNotifyTask to the main handler. available, mark, reset and skip pass straight through.
 */
package info.vagon.http;

import info.vagon.threading.MainHandler;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

final class HttpResponseStream extends InputStream {

	private InputStream stream;

	private HttpClient client;

	private HttpRequestBase request;

	private volatile boolean closed;

	public HttpResponseStream(InputStream stream, HttpRequestBase request, HttpClient client) {
		this.stream = stream;
		this.client = client;
		this.request = request;
	}

	private void notifyRead() {
		MainHandler.getHandler().post(new ReadNotifyTask(this));
	}

	@Override
	public final int available() throws IOException {
		return stream.available();
	}

	@Override
	public final void close() {
		// Set first, and volatile, so a read finishing on another thread sees it and throws.
		closed = true;
		client.getConnectionManager().shutdown();
		// A failure closing the body is ignored so the request is still aborted.
		try {
			stream.close();
		} catch (Throwable ignored) {}
		request.abort();
	}

	@Override
	public final void mark(int readlimit) {
		stream.mark(readlimit);
	}

	@Override
	public final boolean markSupported() {
		return stream.markSupported();
	}

	@Override
	public final int read() throws IOException {
		int result = stream.read();
		// Checked after the read, so bytes just read are dropped when close ran during it.
		if (closed) {
			throw new IOException("Closed");
		}
		notifyRead();
		return result;
	}

	@Override
	public final int read(byte[] buffer) throws IOException {
		int result = stream.read(buffer);
		if (closed) {
			throw new IOException("Closed");
		}
		notifyRead();
		return result;
	}

	@Override
	public final int read(byte[] buffer, int offset, int length) throws IOException {
		int result = stream.read(buffer, offset, length);
		if (closed) {
			throw new IOException("Closed");
		}
		notifyRead();
		return result;
	}

	@Override
	public final void reset() throws IOException {
		stream.reset();
	}

	@Override
	public long skip(long byteCount) throws IOException {
		return stream.skip(byteCount);
	}
}
