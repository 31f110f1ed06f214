/*
 * Reports a parse failure as a type-0 ExchangeError with the exception text, calling the error
 * receiver directly rather than through ApiRequest.deliver.
 */
package info.vagon.http;

final class DeliverErrorTask implements Runnable {

	final ApiRequest owner;

	private final ParseException error;

	DeliverErrorTask(ApiRequest owner, ParseException error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		this.owner.errorReceiver.onNotify(ExchangeError.empty().withMessage(error.toString()));
	}
}
