/*
 * Root interface: e() returns the nested b_2, whose a() in turn returns a j_2.
 */
package y6;

import org.jetbrains.annotations.NotNull;

public interface j_2<V> extends y6.b_2<V> {
    @NotNull
    b_2<V> e();

    interface a_2<V> {
        @NotNull
        j_2<V> a();
    }

    interface b_2<V> extends a_2<V>, f_2<V> { }
}
