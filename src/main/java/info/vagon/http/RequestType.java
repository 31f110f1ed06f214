/*
 * Request kinds; ApiRequest.buildHeaders adds an Authorization header only for RETAIL.
 */
package info.vagon.http;

public enum RequestType {
	NONE, RETAIL, CUSTOMER
}
