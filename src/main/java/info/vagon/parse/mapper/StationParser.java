/*
 * Builds a Station from one op element, and CarriageParser applies it to each op under a carriage.
 * It reads fourteen required fields and two optional coordinate pairs.
 */
package info.vagon.parse.mapper;

import info.vagon.model.Coordinate;
import info.vagon.model.Station;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

public final class StationParser implements Extractor {

	private static StationParser instance;

	private StationParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new StationParser();
		return instance;
	}

	/**
	 * A ParseException from any of the fourteen required reads propagates out of extract, and no
	 * Station is returned.
	 */
	private static Station parseStation(ResultReader opReader) throws ParseException {

		Station op = new Station();
		op.setCode(opReader.getInt("code"));
		op.setType(opReader.getInt("type"));
		op.setStationCode(opReader.getInt("station_code"));
		op.setGoodsCode(opReader.getInt("goods_code"));
		// The weight is an int here, whereas ParcelParser reads the weight as a Double.
		op.setWeight(opReader.getInt("weight"));
		op.setApStationCode(opReader.getInt("ap_station_code"));
		op.setApFactoryCode(opReader.getInt("ap_factory_code"));
		op.setStationName(opReader.getString("station_name"));
		op.setApStationName(opReader.getString("ap_station_name"));
		op.setGoodsName(opReader.getString("goods_name"));
		op.setOpName(opReader.getString("op_name"));
		op.setIndex(opReader.getString("index"));
		op.setDateOp(opReader.getString("dt_op"));
		op.setDateUpdate(opReader.getString("dt_update"));

		// Координаты необязательны
		try {
			// The float readings are widened to double. If the latitude reads but the longitude
			// fails, no location is set.
			double latitude = opReader.getFloat("gmap_lat");
			double longitude = opReader.getFloat("gmap_lng");
			op.setLocation(new Coordinate(latitude, longitude));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			// This is independent of the pair above, so a station can have an appointment location
			// without its own location, or the other way round.
			double latitude = opReader.getFloat("ap_gmap_lat");
			double longitude = opReader.getFloat("ap_gmap_lng");
			op.setApLocation(new Coordinate(latitude, longitude));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return op;
	}

	/**
	 * The elementName argument is ignored, and each call returns a new Station.
	 */
	@Override
	public final Object extract(ResultReader resultReader, String elementName) throws ParseException {

		return StationParser.parseStation(resultReader);
	}
}
