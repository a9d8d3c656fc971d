package y6;

import org.jetbrains.annotations.NotNull;

public interface g_2<V> extends j_2<V> {
    /**
     * h() is declared non-null. Its a_2 is also an f_2 whose result type is kotlin.Unit.
     */
    @NotNull
    g_2.a_2<V> h();

    interface a_2<V> extends j_2.a_2<V>, f_2<kotlin.Unit> { }
}
