/*
 * Checked parse error carrying a detail message and the name of the element that failed; a null
 * element means the top level.
 */
package info.vagon.http;

public final class ParseException extends Throwable {

	private String detail;
	private String element;

	public ParseException(String detail) {
		this(detail, null);
	}

	public ParseException(String detail, String element) {
		this.detail = detail;
		this.element = element;
	}

	/**
	 * "missing" with element "id" gives Parsing failure: missing "id" element.; with no element it
	 * gives Parsing failure: missing toplevel element.
	 */
	public final String toString() {
		String str = "Parsing failure: "
				+ this.detail + " ";
		if (this.element == null) {
			str = str + "toplevel";
		} else {
			str = str + "\"" + this.element + "\"";
		}
		str = str + " element.";
		return str;
	}
}
