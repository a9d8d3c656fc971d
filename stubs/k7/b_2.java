package k7;

/**
 * Stand-in for kotlin-reflect's ClassId (shrunk name): only the name is used here.
 */
public class b_2 {
}
