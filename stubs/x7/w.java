package x7;

/**
 * Stand-in for kotlin-reflect's FlexibleType (shrunk name): only the name is used here.
 */
public class w {
}
