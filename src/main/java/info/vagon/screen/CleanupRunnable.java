/*
 * Runs after a screen transition: it first empties the previous container, if one was given, and
 * then runs the follow-up action, if one was given.
 */
package info.vagon.screen;

import android.view.ViewGroup;

final class CleanupRunnable implements Runnable {
	final WaitDecorator decorator;

	private final ViewGroup container;
	private final Runnable onDone;

	CleanupRunnable(WaitDecorator decorator, ViewGroup container,
			Runnable onDone) {
		super();
		this.decorator = decorator;
		this.container = container;
		this.onDone = onDone;
	}

	@Override
	public void run() {
		if (container != null) {
			container.removeAllViews();
		}
		if (onDone != null) {
			onDone.run();
		}
	}
}
