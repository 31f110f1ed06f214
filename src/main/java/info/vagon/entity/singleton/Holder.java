/*
 * Stateless class whose single instance is created lazily on the first getInstance call.
 */
package info.vagon.entity.singleton;

public final class Holder {

	private static Holder instance;

	private Holder() {

	}

	public static Holder getInstance() {

		if (instance == null)
			instance = new Holder();
		return instance;
	}
}
