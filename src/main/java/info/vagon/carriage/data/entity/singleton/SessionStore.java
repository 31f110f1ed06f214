/*
 * Keeps one lazily created instance: the first getInstance call builds it and later calls return
 * it.
 */
package info.vagon.carriage.data.entity.singleton;

public final class SessionStore {

	private static SessionStore instance;

	private SessionStore() {

	}

	public static SessionStore getInstance() {

		if (instance == null)
			instance = new SessionStore();
		return instance;
	}
}
