/*
 * Keyed read access to a parsed response through typed getters, nested readers and lists built by
 * an Extractor; every method except optChild declares ParseException.
 */
package info.vagon.http;

import java.util.List;

public interface ResultReader {
    /**
     * The value is null, so comparing against it is a null check.
     */
    public static final String EMPTY_VALUE = null;

    String getString(String key) throws ParseException;

    Boolean getBoolean(String key) throws ParseException;

    int getInt(String key) throws ParseException;

    long getLong(String key) throws ParseException;

    float getFloat(String key) throws ParseException;

    double getDouble(String key) throws ParseException;

    List parseList(Extractor extractor, String listName, String listItemName) throws ParseException;

    ResultReader child(String key) throws ParseException;

    ResultReader optChild(String key);
}
