package info.vagon.model;

import info.vagon.group.create.ReportType;

/**
 * One row of a report: a carriage number and what was done with it.
 */
public final class Product {

	private String value;
	private ReportType type;

	/**
	 * Returns the value field: the carriage number as a string, never parsed here.
	 */
	public final String getNumber() {

		return value;
	}

	public final void setValue(String value) {

		this.value = value;
	}

	public final ReportType getType() {

		return type;
	}

	public final void setType(ReportType type) {

		this.type = type;
	}
}
