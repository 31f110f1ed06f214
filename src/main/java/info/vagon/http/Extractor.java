/*
 * Turns a ResultReader at a given index into a result, or throws ParseException.
 */
package info.vagon.http;

public interface Extractor {
	Object extract(ResultReader r, String index) throws ParseException;
}
