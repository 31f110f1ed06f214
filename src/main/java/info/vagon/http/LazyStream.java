/*
 * An InputStream whose backing stream is fetched over HTTP on demand and attached later.
 * setOnReady, or a read before any stream exists, starts a FetchSession. On success attachStream
 * stores the stream, wakes a waiting reader and runs onReady once; on failure this stream closes
 * and the ExchangeError goes to the receiver. Reads block in awaitBacking until a stream is
 * attached or close clears the source; both sides use this object's monitor.
 */
package info.vagon.http;

import info.vagon.platform.Listener;
import info.vagon.platform.Refreshable;
import info.vagon.threading.MainHandler;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implements a lazy stream <b>backed</b> by an http response.
 */
public final class LazyStream extends InputStream {

	private Runnable onReady;

	private ExchangeParams source;

	private InputStream backing;

	private Listener receiver;

	private Refreshable cancellable;

	public LazyStream(ExchangeParams source, Listener receiver) {
		this.source = source;
		this.receiver = receiver;
	}

	final synchronized void startFetch() {
		// A null source means close has run, so instead of fetching, a waiting reader is woken to
		// find the stream closed.
		if (source != null) {
			// start fetching the backing stream
			AttachStreamListener attacher = new AttachStreamListener(this);
			FailStreamListener failer = new FailStreamListener(this);
			FetchSession fetch = new FetchSession(attacher, failer, source);
			fetch.start();
			// Kept so close can cancel the session until a stream arrives.
			this.cancellable = fetch;
		} else {
			notify();
		}
	}

	synchronized void failWith(ExchangeError error) {
		close();
		receiver.onNotify(error);
	}

	synchronized void attachStream(InputStream stream) {
		// At most one backing stream may be attached; a second is an error.
		if (backing != null) {
			throw (new IllegalStateException("Another backing stream!!"));
		}
		// The session has delivered, so it no longer needs cancelling.
		cancellable = null;
		backing = stream;
		notify();
		// onReady runs on the caller's thread, the main handler's thread, and is cleared so it
		// runs at most once.
		if (onReady != null) {
			onReady.run();
			onReady = null;
		}
	}

	private synchronized void releaseBacking() {
		// Cancelling a session still fetching stops a late stream from being delivered.
		if (cancellable != null) {
			cancellable.refresh();
			cancellable = null;
		}
		if (backing != null) {
			// Closing a stream may throw exception if a connections is half closed.
			try {
				backing.close();
			} catch (IOException ignored) {}
			backing = null;
		}
	}

	/**
	 * The stream arrives through tasks on the main handler, so a caller on that thread would wait
	 * without end. wait releases this monitor so attachStream and close can run.
	 */
	private synchronized InputStream awaitBacking() throws IOException {
		if (backing == null) {
			// Starts a fetch even when setOnReady was never called.
			MainHandler.getHandler().post(new StreamStarter(this));
			try {
				// A wake-up with neither a stream nor a close waits again.
				while (backing == null && source != null) {
					wait();
				}
			} catch (InterruptedException ignored) {
				// it's ok.
			}
		}
		// Reached without a stream after close or an interrupt; both end in this IOException.
		if (backing == null) {
			throw (new IOException("Stream is closed"));
		}
		return backing;
	}

	public final void setOnReady(Runnable onReady) {
		this.onReady = onReady;
		startFetch();
	}

	// extends java InputStream

	@Override
	public final int available() {
		// 0 when no stream is attached yet or its available call fails.
		int result = 0;
		synchronized (this) {
			if (backing != null) {
				try {
					result = backing.available();
				} catch (IOException ignored) {}
			}
		}
		return result;
	}

	@Override
	public final synchronized void close() {
		// Clearing the source ends the wait loop in awaitBacking and stops later startFetch calls
		// from fetching.
		this.source = null;
		releaseBacking();
		// Wakes a reader blocked in awaitBacking so it can throw.
		notify();
	}

	@Override
	public final int read() {
		throw (new RuntimeException("FIXME: not implemented"));
	}

	@Override
	public final int read(byte[] buffer) throws IOException {
		InputStream stream = awaitBacking();
		try {
			return stream.read(buffer);
		} catch (IOException ex) {
			throw ex;
		}
	}

	@Override
	public final int read(byte[] buffer, int offset, int count) throws IOException {
		InputStream stream = awaitBacking();
		try {
			return stream.read(buffer, offset, count);
		} catch (IOException ex) {
			throw ex;
		}
	}
}
