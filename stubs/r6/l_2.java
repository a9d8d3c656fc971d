package r6;

/**
 * Stand-in for kotlin.jvm.functions.Function1 (shrunk name): only the type is used here.
 */
public interface l_2<T, V> {
}
