/*
 * Parses a session response into a SessionResult. It reads the status code, status text and
 * session id, then hands the group_create_options child to SpyOptionsParser. Each part sits in its
 * own try block, so a failure only leaves that part unset and the method never throws.
 */
package info.vagon.parse.mapper;

import info.vagon.model.SessionResult;
import info.vagon.model.SpyOptions;
import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

public final class SessionParser implements Extractor {

	private static SessionParser instance;

	private static SessionResult parseSession(ResultReader reader) {

		SessionResult session = new SessionResult();

		try {
			// The code comes from the status child's code value, while the line below reads status
			// itself as text.
			session.setCode(reader.optChild("status").getInt("code"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			session.setStatus(reader.getString("status"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			session.setSessionId(reader.getString("session_id"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If this step fails, spyOptions stays unset while the code, status and session id may
		// already be filled.
		try {
			Extractor spyOptionsParser = SpyOptionsParser.getInstance();
			ResultReader groupCreateOptionsElement = reader.optChild("group_create_options");
			// The cast holds because SpyOptionsParser.extract always returns a SpyOptions. Its
			// elementName is unused, so null is passed.
			session.setSpyOptions((SpyOptions) spyOptionsParser.extract(groupCreateOptionsElement, null));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return session;
	}

	private SessionParser() {

	}

	public static Extractor getInstance() {

		if (instance == null)
			instance = new SessionParser();
		return instance;
	}

	/**
	 * The elementName argument is ignored, and each call returns a new SessionResult.
	 */
	@Override
	public final Object extract(ResultReader resultReader, String elementName) {

		return SessionParser.parseSession(resultReader);
	}
}
