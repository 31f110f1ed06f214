/*
 * Hands an ExchangeError to ApiRequest.deliver, which turns a server-type 204 into badResponse
 * code 0.
 */
package info.vagon.http;

final class ReportErrorTask implements Runnable {

	private final ExchangeError error;

	final RequestExecutor owner;

	ReportErrorTask(RequestExecutor owner, ExchangeError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		this.owner.request.deliver(this.error);
	}
}
