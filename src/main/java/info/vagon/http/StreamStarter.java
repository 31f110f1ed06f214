/*
 * Runs LazyStream.startFetch on the main thread; awaitBacking posts it.
 */
package info.vagon.http;

final class StreamStarter implements Runnable {

	final LazyStream owner;

	StreamStarter(LazyStream owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.startFetch();
	}
}
