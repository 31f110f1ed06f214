/*
 * Holds one shared instance, built the first time getInstance runs and returned unchanged by each
 * later call.
 */
package info.vagon.carriage.data.entity.singleton;

public final class GroupCarriageStore {

	private static GroupCarriageStore instance;

	private GroupCarriageStore() {

	}

	public static GroupCarriageStore getInstance() {

		if (instance == null)
			instance = new GroupCarriageStore();
		return instance;
	}
}
