package x7;

/**
 * Stand-in for kotlin-reflect's UnwrappedType (shrunk name): only the name is used here.
 */
public class u0_2 {
}
