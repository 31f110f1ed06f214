package info.vagon.model;

/**
 * Reply to a login: status code and text, session id and what the login may track.
 */
public final class SessionResult {

	private int code;
	private String status;
	private String sessionId;
	private SpyOptions spyOptions;

	/**
	 * 0 for an accepted login and 1 for a refused one, as the tests check.
	 */
	public final int getCode() {

		return code;
	}

	public final void setCode(int code) {

		this.code = code;
	}

	/**
	 * Returns the status field, the service's text, such as "wrong login or password".
	 */
	public final String getMessage() {

		return status;
	}

	public final void setStatus(String status) {

		this.status = status;
	}

	public final String getSessionId() {

		return sessionId;
	}

	public final void setSessionId(String sessionId) {

		this.sessionId = sessionId;
	}

	public final SpyOptions getSettings() {

		return spyOptions;
	}

	public final void setSpyOptions(SpyOptions spyOptions) {

		this.spyOptions = spyOptions;
	}
}
