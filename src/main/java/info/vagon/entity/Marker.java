/*
 * Empty Entity subclass with no fields or behaviour of its own.
 */
package info.vagon.entity;

public final class Marker extends Entity {

}
