/*
 * Runs on the executor: reads all of the LazyStream as text, parses it through
 * ApiRequest.createTask and posts the resulting task to the main handler, wrapped as a
 * CancellableTask. Any failure is posted as a server-type ExchangeError through ReportErrorTask
 * instead. Cancellation is checked before reading, after reading and before reporting.
 */
package info.vagon.http;

import info.vagon.threading.MainHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;

final class ReadBodyTask implements Runnable {

	final RequestExecutor owner;

	ReadBodyTask(RequestExecutor owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {

		try {
			synchronized (this.owner) {
				if (this.owner.cancelled) return;
			}
			LazyStream input = this.owner.stream;
			// InputStreamReader without a charset decodes with the platform default.
			BufferedReader reader = new BufferedReader(new InputStreamReader(input), 4096);
			StringBuilder bodyCopy = new StringBuilder();
			String line;
			boolean first = true;

			for (line = reader.readLine(); line != null; line = reader.readLine()) {

				// Lines are rejoined with '\n', so "a\r\nb\n" becomes "a\nb": every ending becomes
				// '\n' and a final one is dropped.
				if (!first) {
					bodyCopy.append('\n');
				}

				bodyCopy.append(line);
				first = false;
			}

			String unparsedData = bodyCopy.toString();
			synchronized (this.owner) {
				if (this.owner.cancelled) return;
			}
			// Parsing runs here, off the main thread; only delivery is posted.
			Runnable task = this.owner.request.createTask(unparsedData);
			MainHandler.getHandler().post(this.owner.wrapTask(task));
		} catch (Throwable t) {
			synchronized (this.owner) {
				if (this.owner.cancelled) {
					return;
				}
			}
			// Covers read, parse and posting failures, including the IOException a closed
			// LazyStream throws.
			ExchangeError error = ExchangeError.serverError().withMessage(t.toString());
			MainHandler.getHandler().post(this.owner.wrapTask(new ReportErrorTask(this.owner, error)));
		}
	}
}
