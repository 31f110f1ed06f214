/*
 * Collects the report items of every ReportType from the reader's report child into one flat list
 * of Products.
 */
package info.vagon.parse.mapper;

import info.vagon.group.create.ReportType;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

import java.util.ArrayList;
import java.util.List;

public final class ReportItemsParser implements Extractor {

	private static ReportItemsParser instance;

	private ReportItemsParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new ReportItemsParser();
		return instance;
	}

	/**
	 * Returns a raw list of Products grouped by ReportType in enum declaration order. For example,
	 * with types A and B, every A item comes before every B item.
	 */
	private static List parseReportItems(ResultReader reader) {

		// Reads from the report child; the elementName argument is ignored.
		reader = reader.optChild("report");

		List<Object> items = new ArrayList<Object>();
		// A fresh ReportItemParser per type makes each Product carry its own type. parseList gets
		// a null parent tag and type.getValue() as the item tag.
		for (ReportType type : ReportType.values()) {
			// A ParseException for one type is printed and that type adds nothing, while the
			// remaining types are still read.
			try {
				ReportItemParser reportItemParser = new ReportItemParser(type);
				items.addAll(reader.parseList(reportItemParser, null, type.getValue()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/**
	 * Never throws, because parseReportItems handles its own exceptions.
	 */
	@Override
	public final Object extract(ResultReader resultReader, String elementName) {

		return ReportItemsParser.parseReportItems(resultReader);
	}
}
