package x7;

/**
 * Stand-in for kotlin-reflect's TypeConstructor (shrunk name): only the name is used here.
 */
public class l0_2 {
}
