package typesystem;

/**
 * Member-less marker for one type argument, the element type of TypedArrayList.
 */
public interface TypeArgumentNode {
}
