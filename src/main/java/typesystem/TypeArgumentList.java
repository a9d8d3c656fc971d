package typesystem;

/**
 * Member-less marker for a list of type arguments; TypedArrayList implements it.
 */
public interface TypeArgumentList {
}
