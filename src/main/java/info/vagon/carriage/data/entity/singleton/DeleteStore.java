/*
 * Keeps one lazily made instance, created on the first getInstance call and handed back
 * afterwards.
 */
package info.vagon.carriage.data.entity.singleton;

public final class DeleteStore {

	private static DeleteStore instance;

	private DeleteStore() {

	}

	public static DeleteStore getInstance() {

		if (instance == null)
			instance = new DeleteStore();
		return instance;
	}
}
