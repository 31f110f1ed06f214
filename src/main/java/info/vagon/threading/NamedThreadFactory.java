/*
 * Gives every thread it creates the same name and minimum priority; it does not start them.
 */
package info.vagon.threading;

import java.util.concurrent.ThreadFactory;

final class NamedThreadFactory implements ThreadFactory {

	private final String threadName;

	NamedThreadFactory(String threadName) {
		this.threadName = threadName;
	}

	public final Thread newThread(Runnable r) {
		Thread t = new Thread(r, threadName);
		t.setPriority(Thread.MIN_PRIORITY);
		return t;
	}
}
