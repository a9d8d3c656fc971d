package d6;

/**
 * Stand-in for kotlin.Function (shrunk name).
 */
public interface b_2<R> extends kotlin.Function<R> {
}
