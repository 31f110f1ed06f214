/*
 * Public Callback with no members, for wherever a Callback instance is required.
 */
package info.vagon.http;

public final class EmptyCallback implements Callback {
}
