package typesystem;

/**
 * Member-less marker for a type, the supertype of TypeMarker and SpecialTypeMarker.
 */
public interface TypeElement {
}
