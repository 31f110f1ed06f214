/*
 * Describes a failed exchange by kind, optional HTTP code and message: empty() gives type 0,
 * serverError() type 1 and badResponse() type 2. withCode and withMessage change this instance and
 * return it for chaining.
 */
package info.vagon.http;

public final class ExchangeError {

	/**
	 * -1 until withCode sets it.
	 */
	private int code = -1;
	private String message;
	private int type;

	private ExchangeError(int type) {
		this.type = type;
	}

	public final static ExchangeError empty() {
		return new ExchangeError(0);
	}

	public final static ExchangeError serverError() {
		return new ExchangeError(1);
	}

	public final static ExchangeError badResponse() {
		return new ExchangeError(2);
	}

	public final ExchangeError withCode(int code) {
		this.code = code;
		return this;
	}

	public final ExchangeError withMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * @return the message
	 */
	public final String getMessage() {
		return this.message;
	}

	/**
	 * @return the type
	 */
	public final int getType() {
		return this.type;
	}

	/**
	 * @return the code
	 */
	public final int getCode() {
		return this.code;
	}

	@Override
	public final String toString() {
		// Leaves out the code, so serverError().withCode(404) prints "ExchangeError: 1: null".
		return String.format("ExchangeError: %d: %s", this.type, this.message);
	}
}
