package typesystem;

/**
 * Member-less marker taken by makeDefinitelyNotNull.
 */
public interface FlexibleTypeNode {
}
