package y7;

/**
 * Stand-in for kotlin-reflect's checker's type constructor (shrunk name): only the name is used here.
 */
public class c_2 {
}
