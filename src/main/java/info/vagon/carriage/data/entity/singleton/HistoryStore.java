/*
 * Keeps a single instance, created on the first getInstance call and returned by every later one.
 */
package info.vagon.carriage.data.entity.singleton;

public final class HistoryStore {

	private static HistoryStore instance;

	private HistoryStore() {

	}

	public static HistoryStore getInstance() {

		if (instance == null)
			instance = new HistoryStore();
		return instance;
	}
}
