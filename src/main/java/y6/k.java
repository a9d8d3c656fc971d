package y6;

import org.jetbrains.annotations.NotNull;

public interface k<V> extends j_2<V>, r6.a_2<V> {
    /**
     * Narrows e() to k.a_2, which is also an r6.a_2 over V.
     */
    @NotNull
    k.a_2<V> e();

    interface a_2<V> extends j_2.b_2<V>, r6.a_2<V> { }
}
