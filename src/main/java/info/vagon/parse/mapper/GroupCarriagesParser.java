package info.vagon.parse.mapper;

import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

public final class GroupCarriagesParser implements Extractor {

	private static GroupCarriagesParser instance;
	private static Extractor defaultParser = GroupParser.getInstance();

	private GroupCarriagesParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new GroupCarriagesParser();
		return instance;
	}

	@Override
	public final Object extract(ResultReader reader, String elementName) throws ParseException {

		// Each group element under report is parsed by GroupParser. The elementName argument is
		// ignored.
		return reader.parseList(defaultParser, "report", "group");
	}
}
