package info.vagon.parse;

public final class StationCodeReader {

	private static StationCodeReader instance;

	private StationCodeReader() {

	}

	/**
	 * The constructor is private, so this is the only way to get the single instance.
	 */
	public static StationCodeReader getInstance() {

		if (instance == null)
			instance = new StationCodeReader();
		return instance;
	}
}
