package y6;

import org.jetbrains.annotations.NotNull;

public interface k<V> extends j_2<V>, kotlin.jvm.functions.Function0<V> {
    /**
     * Narrows e() to k.a_2, which is also a Function0 over V.
     */
    @NotNull
    k.a_2<V> e();

    interface a_2<V> extends j_2.b_2<V>, kotlin.jvm.functions.Function0<V> { }
}
