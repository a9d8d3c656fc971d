/*
 * Memberless marker extending TypeElement; SimpleTypeMarker narrows it further.
 */
package typesystem;

public interface TypeMarker extends TypeElement {
}
