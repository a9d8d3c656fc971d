package x7;

/**
 * Stand-in for kotlin-reflect's SimpleType (shrunk name): only the name is used here.
 */
public class M_2 {
}
