package typesystem;

/**
 * Member-less marker for a type parameter's projection, as getArgumentAt returns it.
 */
public interface TypeProjection {
}
