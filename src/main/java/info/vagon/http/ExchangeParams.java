/*
 * Holds what one HTTP exchange needs: url, method, query parameters, headers and a listener for
 * the raw response. onResponse records the Content-Length of the first response that carries a
 * parsable one, and StartFetchTask uses it to build a Range header when resuming at an offset.
 */
package info.vagon.http;

import info.vagon.platform.Listener;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public final class ExchangeParams {

	private String url;

	private int method;

	private List headers;

	private List params;

	private Listener callback;

	/**
	 * -1 until a Content-Length is read; once set, later responses never replace it.
	 */
	private int contentLength = -1;

	public ExchangeParams(String url, int method, List params, List headers, Listener callback) {
		if (url == null) {
			throw (new IllegalArgumentException("url can not be null."));
		}

		HttpRequests.isAvailable();

		this.url = url;
		this.method = method;
		this.headers = headers;
		this.params = params;
		this.callback = callback;
	}

	final List getParams() {
		return params;
	}

	final void onResponse(HttpResponse response) {
		if (contentLength < 0) {
			Header contentLengthHeader = response.getFirstHeader("Content-Length");

			try {
				// A missing header yields a null header, so getValue fails, and a non-numeric
				// value fails parsing; both are swallowed and leave -1.
				contentLength = Integer.parseInt(contentLengthHeader.getValue());
			} catch (Throwable ex) {
			}
		}
		if (callback != null) callback.onNotify(response);
	}
	
	final List getHeaders() {
		return headers;
	}

	final int getMethod() {
		return method;
	}

	final String getUrl() {
		return url;
	}
	
	final int getContentLength() {
		return contentLength;
	}
}
