/*
 * Adds a receiver type T, where get(receiver) yields V and e() narrows to a one-argument function
 * over T.
 */
package y6;

import org.jetbrains.annotations.NotNull;

public interface l_2<T, V> extends j_2<V>, kotlin.jvm.functions.Function1<T, V> {
    @NotNull
    l_2.a_2<T, V> e();
    V get(T receiver);

    interface a_2<T, V> extends j_2.b_2<V>, kotlin.jvm.functions.Function1<T, V> { }
}
