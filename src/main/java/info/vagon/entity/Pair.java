/*
 * Mutable pair of two strings. The fields are package-private, so classes in this package can read
 * and write them without the accessors.
 */
package info.vagon.entity;

public final class Pair {

	String first;
	String second;

	public final String getFirst() {

		return first;
	}

	public final void setFirst(String first) {

		this.first = first;
	}

	public final String getSecond() {

		return second;
	}

	public final void setSecond(String second) {

		this.second = second;
	}
}
