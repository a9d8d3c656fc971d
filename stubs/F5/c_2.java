package F5;

/**
 * Stand-in for dagger.internal.Preconditions (shrunk name): e is checkNotNullFromProvides, handed
 * on to Dagger's own.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T> T e(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
