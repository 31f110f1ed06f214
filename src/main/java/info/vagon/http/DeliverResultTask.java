/*
 * Hands the extracted result to the request's receiver; ReadBodyTask posts it wrapped for
 * cancellation.
 */
package info.vagon.http;

final class DeliverResultTask implements Runnable {

	final ApiRequest owner;

	private final Object result;

	DeliverResultTask(ApiRequest owner, Object result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		this.owner.receiver.onNotify(result);
	}
}
