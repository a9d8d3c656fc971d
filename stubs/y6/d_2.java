package y6;

/**
 * Stand-in for kotlin.reflect.KClassifier (shrunk name): only the name is used here.
 */
public interface d_2 {
}
