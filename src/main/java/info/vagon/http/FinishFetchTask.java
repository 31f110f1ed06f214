/*
 * Posted once per fetch to the main handler, where it runs HttpFetch.deliver.
 */
package info.vagon.http;

final class FinishFetchTask implements Runnable {

	final HttpFetch owner;

	FinishFetchTask(HttpFetch owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.deliver();
	}
}
