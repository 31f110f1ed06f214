/*
 * Latitude and longitude set once in the constructor and only read through the getters afterwards.
 */
package info.vagon.model;

/**
 * A point in degrees.
 */
public final class Coordinate {

	private final double latitude;
	private final double longitude;

	public Coordinate(double latitude, double longitude) {

		this.latitude = latitude;
		this.longitude = longitude;
	}

	public final double getLatitude() {

		return latitude;
	}

	public final double getLongitude() {

		return longitude;
	}
}
