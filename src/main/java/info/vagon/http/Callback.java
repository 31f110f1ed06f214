/*
 * Marker interface with no methods; implementers only tag a type.
 */
package info.vagon.http;

public interface Callback {
}
