/*
 * Extractor that reads the named element as a Double by delegating to ResultReader.getDouble. The
 * static readDouble is also called directly, for example by ParcelParser for weight.
 */
package info.vagon.parse;

import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

public final class DoubleReader implements Extractor {

	private static DoubleReader instance;

	public static DoubleReader getInstance() {

		if (instance == null)
			instance = new DoubleReader();
		return instance;
	}

	public static Double readDouble(ResultReader reader, String elementName) throws ParseException {

		return reader.getDouble(elementName);
	}

	/**
	 * Passes elementName straight through as the element to read, and any ParseException
	 * propagates.
	 */
	@Override
	public final Object extract(ResultReader reader, String elementName) throws ParseException {

		return DoubleReader.readDouble(reader, elementName);
	}
}
