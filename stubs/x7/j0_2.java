package x7;

/**
 * Stand-in for kotlin-reflect's annotation type (shrunk name): only the name is used here.
 */
public class j0_2 {
}
