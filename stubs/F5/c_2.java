package F5;

/**
 * Stand-in for dagger.internal.Preconditions (shrunk name): d checks an expected size, e is
 * checkNotNullFromProvides.
 */
public final class c_2 {
    private c_2() {
    }

    public static int d(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static <T> T e(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
