/*
 * Holds one carriage's latest operation, filled through setters. Several getters read a field
 * under another name: getOperation returns opName, getDate dateOp, getCargoCode goodsCode,
 * getStation stationName and getDestStation apStationName.
 */
package info.vagon.model;

/**
 * A carriage of a group, as its latest operation left it.
 */
public final class Parcel {

	/**
	 * Carriage number as a long; RemoveTruckClickListener sends it as its decimal string, for
	 * example 12345678 as "12345678".
	 */
	private long number;
	private String index;
	private String stationCode;
	private String opName;
	private String dateOp;
	/**
	 * An int code read back through getCargoCode; it is 0 until setGoodsCode is called.
	 */
	private int goodsCode;
	private double weight;
	private String apFactoryCode;
	/**
	 * Stored as a float, so any double value has to be narrowed before it is passed in.
	 */
	private float distanceToAppoint;
	private String dateUpdate;
	private String stationName;
	private String apStationName;

	/**
	 * Returns 0 until setNumber has been called.
	 */
	public final long getNumber() {

		return number;
	}

	public final void setNumber(long number) {

		this.number = number;
	}

	public final String getIndex() {

		return index;
	}

	public final void setIndex(String index) {

		this.index = index;
	}

	public final void setStationCode(String stationCode) {

		this.stationCode = stationCode;
	}

	public final String getOperation() {

		return opName;
	}

	public final void setOpName(String opName) {

		this.opName = opName;
	}

	/**
	 * Returns the operation date exactly as the string given to setDateOp, without parsing it.
	 */
	public final String getDate() {

		return dateOp;
	}

	public final void setDateOp(String dateOp) {

		this.dateOp = dateOp;
	}

	public final int getCargoCode() {

		return goodsCode;
	}

	public final void setGoodsCode(int goodsCode) {

		this.goodsCode = goodsCode;
	}

	public final void setWeight(double weight) {

		this.weight = weight;
	}

	public final void setApFactoryCode(String apFactoryCode) {

		this.apFactoryCode = apFactoryCode;
	}

	public final void setDistanceToAppoint(float distanceToAppoint) {

		this.distanceToAppoint = distanceToAppoint;
	}

	public final void setDateUpdate(String dateUpdate) {

		this.dateUpdate = dateUpdate;
	}

	public final String getStation() {

		return stationName;
	}

	public final void setStationName(String stationName) {

		this.stationName = stationName;
	}

	/**
	 * Returns the name stored by setApStationName, or null when it was never set.
	 */
	public final String getDestStation() {

		return apStationName;
	}

	public final void setApStationName(String apStationName) {

		this.apStationName = apStationName;
	}
}
