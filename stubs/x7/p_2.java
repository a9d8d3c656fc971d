package x7;

/**
 * Stand-in for kotlin-reflect's DefinitelyNotNullType (shrunk name): only the name is used here.
 */
public class p_2 {
}
