/*
 * Stateless class whose single instance is created lazily on the first getInstance call.
 */
package info.vagon.entity.singleton;

public final class Registry {

	private static Registry instance;

	private Registry() {

	}

	public static Registry getInstance() {

		if (instance == null)
			instance = new Registry();
		return instance;
	}
}
