/*
 * Mutable holder for a single long number, with a getter and a setter.
 */
package info.vagon.entity;

public final class Stamp extends Entity {

	/**
	 * The carriage number.
	 */
	private long number;

	public final long getNumber() {

		return number;
	}

	public final void setNumber(long number) {

		this.number = number;
	}
}
