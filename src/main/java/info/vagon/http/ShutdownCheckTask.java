/*
 * Serves as LazyStream's onReady, running on the main thread once a response stream is attached,
 * and queues ReadBodyTask on the shared executor.
 */
package info.vagon.http;

import java.util.concurrent.ExecutorService;

final class ShutdownCheckTask implements Runnable {

	final RequestExecutor owner;

	ShutdownCheckTask(RequestExecutor owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// NB: runs on UI thread.
		ExecutorService executor = HttpRequests.getExecutor();
		boolean rejected = executor.isShutdown() || executor.isTerminated();
		// A shut-down executor would reject the task, so the stream is closed instead, and neither
		// receiver hears of it.
		if (rejected) {
			this.owner.stream.close();
		} else {
			HttpRequests.getExecutor().execute(new ReadBodyTask(this.owner));
		}
	}
}
