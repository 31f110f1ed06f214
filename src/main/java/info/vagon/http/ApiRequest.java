package info.vagon.http;

import android.util.Log;

import info.vagon.platform.Headers;
import info.vagon.platform.Listener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;

/**
 * Represents a request to the API.
 */
public final class ApiRequest {

	/**
	 * List of query parameters.
	 */
	private List params;

	/**
	 * An url pointing to API end-point. Should be properly encoded.
	 */
	private String url;

	/**
	 * Data type of request (i.e. is it sent as retail or as customer).
	 */
	private RequestType type;

	/**
	 * Prototype of the parser used to read the response.
	 */
	private ResultReader parser;

	/**
	 * Extracts data from main parser.
	 */
	private Extractor extractor;

	/**
	 * A callback to finally deliver the data.
	 */
	Listener receiver;

	/**
	 * A callback to deliver errors.
	 */
	Listener errorReceiver;

	/**
	 * The HTTP method as HttpRequests.buildRequest takes it, 0 for GET and 1 for POST; never
	 * changed from 0.
	 */
	private int method;

	/**
	 * Creates and instance of {@link ApiRequest}.
	 * 
	 * @param url
	 *            an url pointing to API end-point. Should be properly encoded.
	 * @param parserPrototype
	 *            prototype of the parser used to read the response
	 * @param extractor
	 *            extracts data from main parser
	 * @param receiver
	 *            a callback to deliver the data.
	 * @param errorReceiver
	 *            a callback to deliver errors.
	 * @param type
	 *            type of request (i.e. is it sent as retail or as customer).
	 */
	public ApiRequest(String url, ResultReader parserPrototype, Extractor extractor, Listener receiver, Listener errorReceiver,
			RequestType type) {
		this.params = new ArrayList();
		this.method = 0;
		// Immediately overwritten by the type argument below.
		this.type = RequestType.NONE;
		this.url = url;
		this.parser = parserPrototype;
		this.extractor = extractor;
		this.receiver = receiver;
		this.errorReceiver = errorReceiver;
		this.type = type;
		// Fields are assigned before validation, so a failing check throws after a partial setup.
		if (this.url == null) {
			throw (new IllegalArgumentException("url can not be null."));
		} else if (this.extractor == null) {
			throw (new IllegalArgumentException("extractor can not be null."));
		} else if (this.receiver == null) {
			throw (new IllegalArgumentException("receiver can not be null."));
		} else if (this.errorReceiver == null) {
			throw (new IllegalArgumentException("errorReceiver can not be null."));
		} else if (this.parser == null) {
			throw (new IllegalArgumentException("parserPrototype can not be null."));
		}
	}

	/**
	 * Parse failures become an error task instead of throwing; the returned task must run on the
	 * thread that should receive the callback.
	 */
	public final Runnable createTask(String rawData) {
		Runnable task;
		try {
			ResultReader parser = this.parser.child(rawData);
			Object result = this.extractor.extract(parser, ResultReader.EMPTY_VALUE);
			task = new DeliverResultTask(this, result);
		} catch (ParseException ex) {
			Log.e("SimpleRequest", "Procotol error: " + ex.toString());
			task = new DeliverErrorTask(this, ex);
		}
		return task;
	}

	public final List buildHeaders() {
		List output = new ArrayList();
		output.add(Headers.header("Content-Type", "application/x-www-form-urlencoded"));
		// CUSTOMER matches no case, so only the content type header is sent.
		switch (type) {
			case RETAIL:
				// No break, so RETAIL falls through into the NONE case's break.
				output.add(Headers.header("Authorization", "AUTHORIZATION_PLACEHOLDER"));
			case NONE:
				break;
		}
		return output;
	}

	public final void deliver(ExchangeError error) {
		if (error != null && error.getMessage() != null) {
			Log.e("Web service error", error.getMessage());
		}
		// Dereferences error without the null check above, so a null error throws here.
		if (error.getType() == 1 && error.getCode() == HttpStatus.SC_NO_CONTENT) {
			// A 204 from the server is reported as a bad response with code 0.
			this.errorReceiver.onNotify(ExchangeError.badResponse().withCode(0));
		} else {
			this.errorReceiver.onNotify(error);
		}
	}

	/**
	 * @return the query parameters
	 */
	public final List getParams() {
		// Always empty; nothing adds to this list.
		return this.params;
	}

	public final int getMethod() {
		return this.method;
	}

	/**
	 * @return the location
	 */
	public final String getUrl() {
		return this.url;
	}
}
