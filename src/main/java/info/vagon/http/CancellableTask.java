/*
 * Wraps a task so that, when it runs, it does nothing if its RequestExecutor has been cancelled by
 * then.
 */
package info.vagon.http;

final class CancellableTask implements Runnable {

	private final Runnable task;

	final RequestExecutor owner;

	CancellableTask(RequestExecutor owner, Runnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		if (!this.owner.cancelled) {
			this.task.run();
		}
	}
}
