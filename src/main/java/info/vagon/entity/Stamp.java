package info.vagon.entity;

public final class Stamp extends Entity {

	/**
	 * Stored as a raw long; no unit is fixed here.
	 */
	private long timestamp;

	public final long getTimestamp() {

		return timestamp;
	}

	public final void setTimestamp(long timestamp) {

		this.timestamp = timestamp;
	}
}
