package r6;

/**
 * Stand-in for kotlin.jvm.functions.Function2 (shrunk name): only the type is used here.
 */
public interface p_2<T, V, R> {
}
