/*
 * Holds a carriage number and its station list. getName returns the number stored by setNumber,
 * and both fields stay null until set.
 */
package info.vagon.model;

import java.util.List;

/**
 * A carriage with its operations, newest first.
 */
public final class Carriage {

	private String number;
	private List stations;

	public final String getName() {

		return number;
	}

	public final void setNumber(String number) {

		this.number = number;
	}

	public final List getStations() {

		return stations;
	}

	public final void setStations(List stations) {

		this.stations = stations;
	}
}
