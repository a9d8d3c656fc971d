/*
 * Memberless subtype of TypeMarker, accepted by the capture queries in TypeSystemContext.
 */
package typesystem;

public interface SimpleTypeMarker extends TypeMarker {
}
