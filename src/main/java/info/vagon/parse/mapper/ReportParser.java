/*
 * Parses the report child into a GroupReport. The code comes from the status child, the message
 * from the status text, and the group id is optional. Items of every ReportType are gathered the
 * same way ReportItemsParser does.
 */
package info.vagon.parse.mapper;

import info.vagon.model.Product;
import info.vagon.model.GroupReport;
import info.vagon.group.create.ReportType;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

import java.util.ArrayList;
import java.util.List;

public final class ReportParser implements Extractor {

	private static ReportParser instance;

	private ReportParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new ReportParser();
		return instance;
	}

	private static GroupReport parseReport(ResultReader reportReader) throws ParseException {

		reportReader = reportReader.optChild("report");
		GroupReport report = new GroupReport();

		// The code and message are required, so a ParseException here propagates and no report is
		// returned.
		report.code = reportReader.optChild("status").getInt("code");
		report.message = reportReader.getString("status");

		// id_group is optional. If it is missing, the error is printed and groupId keeps its
		// default of 0.
		try {
			report.groupId = reportReader.getInt("id_group");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		List<Object> items = new ArrayList<Object>();
		// Each type is read independently, so a failing type is skipped and the rest are still
		// added in enum order.
		for (ReportType type : ReportType.values()) {
			try {
				List<Product> list;
				ReportItemParser reportItemParser = new ReportItemParser(type);
				list = reportReader.parseList(reportItemParser, null, type.getValue());
				items.addAll(list);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// items is never null, because an empty list is assigned when no type yields anything.
		report.items = items;
		return report;
	}

	@Override
	public final Object extract(ResultReader resultReader, String elementName) throws ParseException {

		return ReportParser.parseReport(resultReader);
	}
}
