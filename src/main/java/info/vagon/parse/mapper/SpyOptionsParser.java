/*
 * Reads eight boolean group-creation flags into a SpyOptions. SessionParser uses it for the
 * group_create_options element.
 */
package info.vagon.parse.mapper;

import info.vagon.model.SpyOptions;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

public final class SpyOptionsParser implements Extractor {

	private static SpyOptionsParser instance;

	/**
	 * Отсутствующий флаг считается выключенным
	 */
	private static SpyOptions parseSpyOptions(ResultReader reader) {

		// Each flag is read in its own try block, so one bad flag does not stop the others and the
		// method never throws. Every flag ends up explicitly true or false.
		SpyOptions spyOptions = new SpyOptions();

		try {
			spyOptions.setSpyUa(reader.getBoolean("spy_ua"));
		} catch (ParseException e) {
			spyOptions.setSpyUa(false);
		}
		try {
			spyOptions.setSpyUaRoads(reader.getBoolean("spy_ua_roads"));
		} catch (ParseException e) {
			spyOptions.setSpyUaRoads(false);
		}
		try {
			spyOptions.setSpyRu(reader.getBoolean("spy_ru"));
		} catch (ParseException e) {
			spyOptions.setSpyRu(false);
		}
		try {
			spyOptions.setTpConst(reader.getBoolean("tp_const"));
		} catch (ParseException e) {
			spyOptions.setTpConst(false);
		}
		try {
			spyOptions.setTpOne(reader.getBoolean("tp_one"));
		} catch (ParseException e) {
			spyOptions.setTpOne(false);
		}
		try {
			spyOptions.setTpTrip(reader.getBoolean("tp_trip"));
		} catch (ParseException e) {
			spyOptions.setTpTrip(false);
		}
		try {
			spyOptions.setTpTripPlus(reader.getBoolean("tp_trip_plus"));
		} catch (ParseException e) {
			spyOptions.setTpTripPlus(false);
		}
		try {
			spyOptions.setTpOnlyView(reader.getBoolean("tp_only_view"));
		} catch (ParseException e) {
			spyOptions.setTpOnlyView(false);
		}

		return spyOptions;
	}

	private SpyOptionsParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new SpyOptionsParser();
		return instance;
	}

	/**
	 * The elementName argument is ignored, which is why SessionParser can pass null.
	 */
	@Override
	public final Object extract(ResultReader reader, String elementName) {

		return SpyOptionsParser.parseSpyOptions(reader);
	}
}
