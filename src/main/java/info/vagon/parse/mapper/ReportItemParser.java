/*
 * Wraps one element's value in a Product tagged with the ReportType given at construction.
 */
package info.vagon.parse.mapper;

import info.vagon.model.Product;
import info.vagon.group.create.ReportType;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

public final class ReportItemParser implements Extractor {

	/**
	 * Holds state, so unlike the other parsers this one is built once per ReportType rather than
	 * shared as a singleton.
	 */
	private ReportType reportType;

	public ReportItemParser(ReportType reportType) {

		this.reportType = reportType;
	}

	@Override
	public final Object extract(ResultReader element, String elementName) throws ParseException {

		Product product = new Product();
		// Passes null as the name to read, and the elementName argument is not used.
		product.setValue(element.getString(null));
		product.setType(reportType);

		return product;
	}
}
