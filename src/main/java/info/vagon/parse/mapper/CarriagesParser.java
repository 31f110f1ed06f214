/*
 * Narrows the reader to its group child and parses every carriage element under it with
 * ParcelParser, returning the resulting list.
 */
package info.vagon.parse.mapper;

import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

public final class CarriagesParser implements Extractor {

	private static CarriagesParser instance;
	private static Extractor defaultParser = ParcelParser.getInstance();

	private CarriagesParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new CarriagesParser();
		return instance;
	}

	/**
	 * The groupTag argument is ignored. The tags group and carriage are fixed, so callers must
	 * pass the element that contains group.
	 */
	@Override
	public final Object extract(ResultReader reportReader, String groupTag) throws ParseException {

		reportReader = reportReader.optChild("group");
		return reportReader.parseList(defaultParser, "group", "carriage");
	}
}
