/*
 * Maps one carriage element to a Parcel, and CarriagesParser applies it to each carriage in a
 * group. Every field is read in its own try block. A missing or malformed field is printed and
 * left unset, while the fields after it are still read. As a result parsing never fails as a
 * whole.
 */
package info.vagon.parse.mapper;

import info.vagon.model.Parcel;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;
import info.vagon.parse.DoubleReader;
import info.vagon.parse.LongReader;

public final class ParcelParser implements Extractor {

	private static ParcelParser instance;

	private ParcelParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new ParcelParser();
		return instance;
	}

	/**
	 * Catches every ParseException itself. That is why extract below can omit the throws clause.
	 */
	private static Parcel parseParcel(ResultReader parcelReader) {

		Parcel parcel = new Parcel();

		try {
			// Read through LongReader so the number arrives as a Long, because carriage numbers
			// can exceed the int range.
			parcel.setNumber(LongReader.readLong(parcelReader, "num"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setIndex(parcelReader.getString("index"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setStationCode(parcelReader.getString("station_code"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setOpName(parcelReader.getString("op_name"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setDateOp(parcelReader.getString("dt_op"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			// The goods code is read as an int, unlike the string codes around it.
			parcel.setGoodsCode(parcelReader.getInt("goods_code"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			// The weight is read as a Double through DoubleReader, while km2appoint below is read
			// as a float.
			parcel.setWeight(DoubleReader.readDouble(parcelReader, "weight"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setApFactoryCode(parcelReader.getString("ap_factory_code"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setDistanceToAppoint(parcelReader.getFloat("km2appoint"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setDateUpdate(parcelReader.getString("dt_update"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setStationName(parcelReader.getString("station_name"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			parcel.setApStationName(parcelReader.getString("ap_station_name"));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return parcel;
	}

	/**
	 * The elementName argument is ignored, and each call returns a new Parcel.
	 */
	@Override
	public final Object extract(ResultReader resultReader, String elementName) {

		return ParcelParser.parseParcel(resultReader);
	}
}
