package x7;

/**
 * Stand-in for kotlin-reflect's KotlinType (shrunk name): only the name is used here.
 */
public class e0_2 {
}
