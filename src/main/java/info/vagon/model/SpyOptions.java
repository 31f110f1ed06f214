/*
 * Holds the permissions from a login reply as independent flags, three for regions and five for
 * tracking types. The flags are written one at a time through the setters and read back through
 * the is...Allowed getters. Nothing ties one flag to another, so any combination may occur.
 */
package info.vagon.model;

/**
 * The regions and tracking types a login may use.
 */
public final class SpyOptions {

	/**
	 * A flag that is never set stays false, so a reply that leaves it out reads as not allowed.
	 */
	private boolean spyUa;
	private boolean spyUaRoads;
	private boolean spyRu;
	private boolean tpConst;
	private boolean tpOne;
	private boolean tpTrip;
	private boolean tpTripPlus;
	private boolean tpOnlyView;

	public final void setSpyUa(boolean spyUa) {

		this.spyUa = spyUa;
	}

	public final void setSpyUaRoads(boolean spyUaRoads) {

		this.spyUaRoads = spyUaRoads;
	}

	public final void setSpyRu(boolean spyRu) {

		this.spyRu = spyRu;
	}

	public final void setTpConst(boolean tpConst) {

		this.tpConst = tpConst;
	}

	public final void setTpOne(boolean tpOne) {

		this.tpOne = tpOne;
	}

	public final void setTpTrip(boolean tpTrip) {

		this.tpTrip = tpTrip;
	}

	public final void setTpTripPlus(boolean tpTripPlus) {

		this.tpTripPlus = tpTripPlus;
	}

	public final void setTpOnlyView(boolean tpOnlyView) {

		this.tpOnlyView = tpOnlyView;
	}

	public final boolean isUkraineAllowed() {

		return spyUa;
	}

	public final boolean isUkraineRoadsAllowed() {

		return spyUaRoads;
	}

	public final boolean isRussiaAllowed() {

		return spyRu;
	}

	public final boolean isPermanentAllowed() {

		return tpConst;
	}

	public final boolean isOnceAllowed() {

		return tpOne;
	}

	public final boolean isTripAllowed() {

		return tpTrip;
	}

	public final boolean isTripPlusAllowed() {

		return tpTripPlus;
	}
}
