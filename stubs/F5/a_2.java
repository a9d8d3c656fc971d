package F5;

/**
 * Stand-in for dagger.internal.DoubleCheck (shrunk name): a(provider) gives a provider that
 * builds its value once and then hands out that one value.
 */
public final class a_2<T> implements d_2<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile d_2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private a_2(d_2<T> provider) {
        this.provider = provider;
    }

    public static <T> d_2<T> a(d_2<T> provider) {
        return provider instanceof a_2 ? provider : new a_2<>(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
