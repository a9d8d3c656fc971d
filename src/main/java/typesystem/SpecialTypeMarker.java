/*
 * Memberless subtype of TypeElement, taken by the flexible-bound methods in TypeSystemContext.
 */
package typesystem;

public interface SpecialTypeMarker extends TypeElement {
}
