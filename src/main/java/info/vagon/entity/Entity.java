/*
 * Empty common base type that several value classes in this package extend.
 */
package info.vagon.entity;

public class Entity {

}
