/*
 * Combines l_2 and g_2 and narrows h() to a two-argument function returning Unit.
 */
package y6;

import org.jetbrains.annotations.NotNull;

public interface h_2<T, V> extends l_2<T, V>, g_2<V> {
    @NotNull
    h_2.a_2<T, V> h();

    interface a_2<T, V> extends g_2.a_2<V>, kotlin.jvm.functions.Function2<T, V, kotlin.Unit> { }
}
