package typesystem;

/**
 * Member-less marker for a type constructor reference, the supertype of KotlinTypeMarker and TypeArgumentMarker.
 */
public interface TypeRef {
}
