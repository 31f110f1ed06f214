/*
 * Posted to the main handler after each read of HttpResponseStream; its run does nothing.
 */
package info.vagon.http;

final class ReadNotifyTask implements Runnable {

	final HttpResponseStream owner;

	ReadNotifyTask(HttpResponseStream owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {}
}
