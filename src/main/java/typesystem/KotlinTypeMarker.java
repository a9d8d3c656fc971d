/*
 * Marker type with no members of its own, extending TypeRef.
 */
package typesystem;

public interface KotlinTypeMarker extends TypeRef {
}
