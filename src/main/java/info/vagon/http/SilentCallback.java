/*
 * Package-private Callback with no members, usable wherever a Callback instance is required.
 */
package info.vagon.http;

final class SilentCallback implements Callback {
}
