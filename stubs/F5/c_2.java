package F5;

import com.google.common.base.Preconditions;

/**
 * Stand-in for dagger.internal.Preconditions (shrunk name): d checks an expected size, e is
 * checkNotNullFromProvides; handed on to Guava's and Dagger's own.
 */
public final class c_2 {
    private c_2() {
    }

    public static int d(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }

    public static <T> T e(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
