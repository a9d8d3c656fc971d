/*
 * Callable contract: a varargs call, a non-null name and a boolean query.
 */
package y6;

import org.jetbrains.annotations.NotNull;

public interface b_2<R> {
    R r(@NotNull Object... args);

    @NotNull
    String getName();

    boolean o();
}
