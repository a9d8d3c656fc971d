package w1;

/**
 * Stand-in for the shrinker's helper of the unboxed Variance enum (INVARIANT, IN, OUT stored as
 * 1, 2, 3): a(value) gives the position of an unboxed value, value - 1.
 */
public final class c_2 {
    private c_2() {
    }

    public static int a(int value) {
        return value - 1;
    }
}
