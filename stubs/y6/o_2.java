package y6;

/**
 * Stand-in for kotlin.reflect.KTypeProjection (shrunk name): only the name is used here.
 */
public class o_2 {
}
