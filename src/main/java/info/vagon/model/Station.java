/*
 * Holds one operation from a carriage's history: the station, the destination, the cargo, the
 * weight, the dates and optional map coordinates for both ends. It is filled field by field
 * through the setters. Readers use the name getters, getDetails for one combined text, and the
 * coordinate getters, which hand back null when a position is missing.
 */
package info.vagon.model;

/**
 * One operation of a carriage's history, at a station.
 */
public final class Station {

	/**
	 * The int codes stay 0 when the reply gives no value.
	 */
	private int code;
	private int type;
	private int stationCode;
	private int goodsCode;
	private int weight;
	private int apStationCode;
	private int apFactoryCode;
	private String stationName;
	private String apStationName;
	private String goodsName;
	private String opName;
	private String index;
	private String dateOp;
	private String dateUpdate;
	/**
	 * Either coordinate may stay null, and getStartCoordinate and getEndCoordinate return it as it
	 * is.
	 */
	private Coordinate location;
	private Coordinate apLocation;

	public final void setCode(int code) {

		this.code = code;
	}

	public final void setType(int type) {

		this.type = type;
	}

	public final void setStationCode(int stationCode) {

		this.stationCode = stationCode;
	}

	public final void setGoodsCode(int goodsCode) {

		this.goodsCode = goodsCode;
	}

	public final void setWeight(int weight) {

		this.weight = weight;
	}

	public final void setApStationCode(int apStationCode) {

		this.apStationCode = apStationCode;
	}

	public final void setApFactoryCode(int apFactoryCode) {

		this.apFactoryCode = apFactoryCode;
	}

	public final String getStationName() {

		return stationName;
	}

	public final void setStationName(String stationName) {

		this.stationName = stationName;
	}

	public final String getApStationName() {

		return apStationName;
	}

	public final void setApStationName(String apStationName) {

		this.apStationName = apStationName;
	}

	public final String getCargo() {

		return goodsName;
	}

	public final void setGoodsName(String goodsName) {

		this.goodsName = goodsName;
	}

	public final String getOperationName() {

		return opName;
	}

	public final void setOpName(String opName) {

		this.opName = opName;
	}

	public final String getIndex() {

		return index;
	}

	public final void setIndex(String index) {

		this.index = index;
	}

	public final String getDate() {

		return dateOp;
	}

	public final void setDateOp(String dateOp) {

		this.dateOp = dateOp;
	}

	public final void setDateUpdate(String dateUpdate) {

		this.dateUpdate = dateUpdate;
	}

	/**
	 * Balloon text of the station: where the carriage is and where it goes, the operation and its date.
	 */
	public final String getDetails() {

		// This is plain concatenation, so a missing part prints as "null". With names A and B, the
		// operation Arrival and the date d, the result is "A - B\nArrival, d".
		return stationName + " - " + apStationName + "\n" + opName + ", " + dateOp;
	}

	/**
	 * Where the operation took place; null when the service gave no coordinates.
	 */
	public final Coordinate getStartCoordinate() {

		return location;
	}

	public final Double getLatitude() {

		// The boxed Double lets a missing location give null instead of throwing. A caller that
		// unboxes the result must check for null first.
		return location == null ? null : location.getLatitude();
	}

	public final Double getLongitude() {

		return location == null ? null : location.getLongitude();
	}

	public final void setLocation(Coordinate location) {

		this.location = location;
	}

	/**
	 * The destination station; null when the service gave no coordinates.
	 */
	public final Coordinate getEndCoordinate() {

		return apLocation;
	}

	public final void setApLocation(Coordinate apLocation) {

		this.apLocation = apLocation;
	}
}
