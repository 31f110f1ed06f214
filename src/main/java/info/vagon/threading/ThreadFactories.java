package info.vagon.threading;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactories {
	/**
	 * Creates a new instance of {@link ThreadFactory} which will create
	 * threads named with the specified name.
	 * <p>
	 * Created threads have low priority.
	 */
	public static ThreadFactory create(String threadName) {
		// Each call returns a new factory, and every thread it creates gets this same name rather
		// than a numbered one.
		return new NamedThreadFactory(threadName);
	}
}
