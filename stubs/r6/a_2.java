package r6;

/**
 * Stand-in for kotlin.jvm.functions.Function0 (shrunk name): c() is invoke().
 */
public interface a_2<V> extends d6.b_2<V> {
    V c();
}
