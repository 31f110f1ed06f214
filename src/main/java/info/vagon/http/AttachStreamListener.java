/*
 * Receives the response stream a FetchSession delivers and attaches it to the owning LazyStream as
 * its backing stream.
 */
package info.vagon.http;

import info.vagon.platform.Listener;

import java.io.InputStream;

final class AttachStreamListener implements Listener {

	final LazyStream owner;

	AttachStreamListener(LazyStream owner) {
		this.owner = owner;
	}

	@Override
	public final void onNotify(Object argument) {
		InputStream stream = (InputStream) argument;
		owner.attachStream(stream);
	}
}
