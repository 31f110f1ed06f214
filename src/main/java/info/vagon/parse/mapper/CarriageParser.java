/*
 * Builds a Carriage from the reader's carriage child. The number comes from nc, and the stations
 * come from each op element under carriage, each parsed by StationParser.
 */
package info.vagon.parse.mapper;

import info.vagon.model.Carriage;
import info.vagon.model.Station;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

import java.util.List;

public final class CarriageParser implements Extractor {

	private static CarriageParser instance;
	private static Extractor defaultParser = GroupParser.getInstance();

	private CarriageParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new CarriageParser();
		return instance;
	}

	@Override
	@SuppressWarnings(value = { "rawtypes", "unchecked" })
	public final Object extract(ResultReader carriageReader, String elementName) throws ParseException {

		// Narrows to the carriage child first, so the field names below are looked up inside it.
		// The elementName argument is not used.
		carriageReader = carriageReader.optChild("carriage");

		Carriage carriage = new Carriage();
		carriage.setNumber(carriageReader.getString("nc"));

		// parseList gets carriage as the parent tag and op as the item tag. A ParseException from
		// it or from reading nc propagates, and then no Carriage is returned.
		List<Station> stations = carriageReader.parseList(StationParser.getInstance(), "carriage", "op");
		carriage.setStations(stations);
		return carriage;
	}
}
