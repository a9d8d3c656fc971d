package F5;

import dagger.internal.DoubleCheck;

/**
 * Stand-in for dagger.internal.DoubleCheck (shrunk name): a(provider) gives a provider that
 * builds its value once and then hands out that one value, handed on to Dagger's own.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> d_2<T> a(d_2<T> provider) {
        return DoubleCheck.provider(provider)::get;
    }
}
