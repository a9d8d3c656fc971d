package F5;

/**
 * Stand-in for dagger.internal.Provider (shrunk name), over javax.inject.Provider.
 */
public interface d_2<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
