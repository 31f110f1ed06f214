/*
 * Extractor that reads the named element as a Long through ResultReader.getLong. The static
 * readLong is also called directly, for example by ParcelParser for num.
 */
package info.vagon.parse;

import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

public final class LongReader implements Extractor {

	private static LongReader instance;

	public static LongReader getInstance() {

		if (instance == null)
			instance = new LongReader();
		return instance;
	}

	public static Long readLong(ResultReader reader, String elementName) throws ParseException {

		return reader.getLong(elementName);
	}

	/**
	 * Passes elementName through unchanged, and any ParseException propagates to the caller.
	 */
	@Override
	public final Object extract(ResultReader reader, String elementName) throws ParseException {

		return LongReader.readLong(reader, elementName);
	}
}
