/*
 * Builds a URL by appending key=value pairs to a base URL. The first key brings "?" and each later
 * key brings "&". For example, base "/items" with appendInt(5, "page") and then appendEncoded("a
 * b", "q") builds "/items?page=5&q=a+b".
 */
package info.vagon.http.url;

import java.net.URLEncoder;

public final class UrlBuilder {

    private String baseUrl;
    private String query = "";

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A null key adds nothing, so the value is glued onto the previous value; keys themselves are
     * not encoded.
     */
    private void appendKey(String key) {
        if (key != null) {
            if (query.length() == 0) {
                query += "?";
            } else {
                query += "&";
            }
            query += key + "=";
        }
    }

    public String build() {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl).append(query);
        return sb.toString();
    }

    public void appendInt(int v, String key) {
        appendKey(key);
        query += Integer.toString(v);
    }

    public void appendLong(long v, String key) {
        appendKey(key);
        query += Long.toString(v);
    }

    public void appendEncoded(String v, String key) {
        appendKey(key);
        // The one-argument encode uses the platform default encoding.
        query += URLEncoder.encode(v);
    }
}
