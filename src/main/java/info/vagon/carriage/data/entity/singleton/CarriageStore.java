/*
 * Keeps a single instance that the first getInstance call creates and that every later call
 * returns.
 */
package info.vagon.carriage.data.entity.singleton;

public final class CarriageStore {

	private static CarriageStore instance;

	private CarriageStore() {

	}

	public static CarriageStore getInstance() {

		if (instance == null)
			instance = new CarriageStore();
		return instance;
	}
}
