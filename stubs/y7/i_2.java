package y7;

/**
 * Stand-in for kotlin-reflect's NewCapturedType (shrunk name): only the name is used here.
 */
public class i_2 {
}
